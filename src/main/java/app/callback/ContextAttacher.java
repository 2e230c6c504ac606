/*
 * Context listener that forwards each available context to the activity it was built with, kind 0
 * for a ComponentActivity and 1 for a FragmentActivity, by calling a static method on that
 * activity's class.
 */
package app.callback;

import android.content.Context;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.FragmentActivity;

/** Forwards an available context to one of several owners, selected by {@code kind}. */
public final class ContextAttacher implements app.context.ContextListener {

  public final int kind; public final Object target;

  public ContextAttacher(FragmentActivity fragmentHost) {
    this.kind = 1;
    this.target = fragmentHost;
  }

  public ContextAttacher(ComponentActivity componentActivity) {
    this.kind = 0;
    this.target = componentActivity;
  }

  @Override
  public final void onContextAvailable(Context it) {
    switch (kind) {
      case 0:
        ComponentActivity.a((ComponentActivity) target, it);
        
        break;
        
      // Only kind 1 reaches here, because the constructors never set any other value.
      default:

        FragmentActivity.onContextAvailable((FragmentActivity) target, it);
    }
  }
}
