/*
 * Click listener that ignores every click, shared through its single INSTANCE.
 */
package app.dial;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(final View v) {
    }
}
