/*
 * Saved-state provider that produces a Bundle for one of three owners chosen by kind: component
 * and fragment activities delegate to static methods on their own classes, while a
 * FragmentManager's state is wrapped here.
 */
package app.callback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

/** Saves the state of one of several owners, selected by {@code kind}. */
public final class StateSaver implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {

  public final int kind; public final Object target;

  public StateSaver(FragmentActivity fragmentHost) {
    this.kind = 1;
    this.target = fragmentHost;
  }

  public StateSaver(ComponentActivity componentActivity) {
    this.kind = 0;
    this.target = componentActivity;
  }

  public StateSaver(FragmentManager fragmentManager) {
    this.kind = 2;
    this.target = fragmentManager;
  }

  @Override
  public final Bundle saveState() {
    switch (this.kind) {
      case 0:
        return ComponentActivity.b((ComponentActivity) this.target);
        
      case 1:
        return FragmentActivity.saveState((FragmentActivity) this.target);
        
      default:

        FragmentManager fragmentManager = (FragmentManager) target;

        final Bundle result = new Bundle();

        Parcelable p = fragmentManager.Y();
        // The parcelable is stored only when non-null; when the manager returns null, the Bundle
        // comes back empty rather than null.
        if (p != null)
          result.putParcelable("android:support:fragments", p);

        return result;
    }
  }
}
