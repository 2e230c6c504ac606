package cn.calvomex.www.carkeygenerator.db;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * The car-key part as the app's start leaves it. Its LiveData are static, so they outlive one
 * test's main looper: a value posted when an earlier test ended stays pending and blocks every
 * later post. A new process starts with none pending; so does each test here.
 */
public final class CarKeyStart {
    private CarKeyStart() {
    }

    /** Waits for App.onCreate's database set-up (its own thread) and delivers what earlier tests left pending. */
    @SuppressWarnings("unchecked")
    public static void ready() throws Exception {
        // The database must exist before any test reads it, but the set-up runs on its own thread.
        cn.calvomex.www.aodwatch.TestApp.awaitCarKeyDbSetUp();
        assertTrue(new File(CarKeyDbHelper.getInnerRestoreDbAbsPath()).exists());
        // Posts still queued on this looper are delivered normally; only the ones stuck pending
        // are handled below.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // These are LiveData's private fields, so renaming them breaks this with
        // NoSuchFieldException.
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        for (Class<?> owner : new Class<?>[]{CarKeyDbHelper.class, CarKeySDK.class, BluetoothHelper.class}) {
            for (Field f : owner.getDeclaredFields()) {
                // Every static LiveData in these classes must be a MutableLiveData, or the cast
                // below throws.
                if (Modifier.isStatic(f.getModifiers()) && LiveData.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    Object live = f.get(null);
                    Object value = pending.get(live);
                    if (value != notSet.get(null)) {
                        // Delivered as its lost post would have been.
                        pending.set(live, notSet.get(null));
                        ((androidx.lifecycle.MutableLiveData<Object>) live).setValue(value);
                    }
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (the app's threads work meanwhile); fails after 15 s. */
    public static void until(BooleanSupplier condition) {
        // The condition is checked before the deadline, so one that already holds passes even
        // after 15 s.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                // The sleep gives the app's background threads time between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
