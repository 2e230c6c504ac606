/*
 * Restores an owner's saved-state registry from an incoming bundle and later writes it into an
 * outgoing bundle. performRestore must run once, while the owner's lifecycle is still INITIALIZED.
 * performSave then nests the restored entries, plus each registered provider's current state,
 * under one fixed key.
 */
package app.restore;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Iterator;
import java.util.Map;

public final class SavedStateRestorer {
   public final SavedStateOwner owner;
   public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();

   public SavedStateRestorer(SavedStateOwner o) {
      this.owner = o;
   }

   public void performRestore(Bundle savedState) {
      Lifecycle lifecycle = this.owner.getLifecycle();
      // Reading the state needs the concrete LifecycleRegistry, so an owner whose lifecycle is any
      // other type fails here with a ClassCastException.
      Lifecycle.State currentState = ((LifecycleRegistry)lifecycle).b;
      if (currentState != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else {
         // The observers must be added before the owner leaves INITIALIZED, which the check above
         // enforces.
         lifecycle.addObserver(new Recreator(this.owner));
         SavedStateRegistry registry = this.savedStateRegistry;
         // This flag is set at the end of a successful restore, so a second call on the same
         // registry throws here.
         if (registry.c_4) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
         }
         if (savedState != null) {
            // With a null bundle, the previously restored state is left untouched.
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
         }
         lifecycle.addObserver(new SavedStateRegistry$1(registry));
         // The registry is marked restored even when no bundle was given.
         registry.c_4 = true;
      }
   }

   public void performSave(Bundle outState) {
      SavedStateRegistry registry = this.savedStateRegistry;
      Bundle components = new Bundle();
      Bundle restoredState = registry.b;
      // Restored entries go in first, so a provider registered under the same key overwrites them.
      // Keys with no provider keep their restored bundle across another save.
      if (restoredState != null) {
         components.putAll(restoredState);
      }
      // collect the state of every registered provider under its key
      Iterator iterator = registry.a.e();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         components.putBundle((String)entry.getKey(), ((SavedStateRegistry.SavedStateProvider)entry.getValue()).saveState());
      }
      // This is the same key performRestore reads, so a bundle saved here can be restored by the
      // next owner.
      outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
   }
}
