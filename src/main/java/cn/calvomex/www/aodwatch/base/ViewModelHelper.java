package cn.calvomex.www.aodwatch.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

/**
 * View models shared by key between screens (e.g. a list and the detail screen it opens): every owner that asks
 * for the same key gets the same instance, which is cleared once the last of those owners is destroyed.
 */
public final class ViewModelHelper {
    /**
     * Both maps change together under the STORES lock: a key has a store exactly while OWNERS
     * counts at least one live owner for it.
     */
    private static final Map<String, ViewModelStore> STORES = new HashMap<>();
    private static final Map<String, Integer> OWNERS = new HashMap<>();

    private ViewModelHelper() {
    }

    public static <T extends ViewModel> T get(LifecycleOwner owner, String key, Class<T> modelClass) {
        ViewModelStore store;
        // Finding the store and counting the owner share one lock, so a concurrent release cannot
        // drop the store in between.
        synchronized (STORES) {
            store = STORES.get(key);
            if (store == null) {
                store = new ViewModelStore();
                STORES.put(key, store);
            }
            Integer count = OWNERS.get(key);
            OWNERS.put(key, count == null ? 1 : count + 1);
        }
        // Every call adds its own observer, so an owner asking twice for a key is counted, and
        // released, twice.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    release(key);
                }
            }
        });
        return new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(key, modelClass);
    }

    private static void release(String key) {
        ViewModelStore cleared = null;
        synchronized (STORES) {
            Integer count = OWNERS.get(key);
            // A missing count also ends the key.
            if (count == null || count <= 1) {
                OWNERS.remove(key);
                cleared = STORES.remove(key);
            } else {
                OWNERS.put(key, count - 1);
            }
        }
        // Cleared outside the lock, so the models' onCleared never runs while STORES is held.
        if (cleared != null) {
            cleared.clear();
        }
    }
}
