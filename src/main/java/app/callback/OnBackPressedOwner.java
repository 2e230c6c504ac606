package app.callback;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Owners have a lifecycle and expose the dispatcher that back callbacks are registered with, so
 * those callbacks can follow the owner's lifecycle.
 */
public interface OnBackPressedOwner extends
        /**
         * Any class that implements this interface must also provide an
         * {@link OnBackPressedDispatcher} to be used to dispatch back events to.
         */
        LifecycleOwner {

  /** @return the OnBackPressedDispatcher to which
   * callbacks should be added in order to listen for events from this owner.
   */
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
