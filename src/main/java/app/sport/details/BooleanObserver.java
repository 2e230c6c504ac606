/*
 * Lifecycle observer that casts each new value to Boolean and does nothing more; one shared
 * instance serves every registration.
 */
package app.sport.details;

import androidx.lifecycle.Observer;


public final class BooleanObserver implements Observer {

    public static final BooleanObserver INSTANCE = new BooleanObserver();

    // the value is not used
    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
