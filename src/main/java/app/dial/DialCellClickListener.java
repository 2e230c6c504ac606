/*
 * Click listener whose mode picks the behaviour. NO_OP (mode 0) ignores clicks. TOGGLE_SELECTED,
 * like any other nonzero mode, flips the view's selected flag and then syncs its checked state.
 */
package app.dial;

import android.view.View;
import android.widget.FrameLayout;

import app.callback2.ViewUtils;

public final class DialCellClickListener implements View.OnClickListener {
    public static final DialCellClickListener NO_OP = new DialCellClickListener(0);

    public static final DialCellClickListener TOGGLE_SELECTED = new DialCellClickListener(1);

    public final int mode;

    public DialCellClickListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                break;
            default:
                v.setSelected(!v.isSelected());
                // The clicked view must be a FrameLayout, or this cast throws ClassCastException.
                ViewUtils.syncCheckedState((FrameLayout) v);
        }
    }
}
