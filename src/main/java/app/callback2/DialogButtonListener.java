/*
 * Handles a click on an action sheet button and chooses the action by the index fixed at
 * construction.
 */
package app.callback2;

import android.view.View;

import java.util.Objects;

public final class DialogButtonListener implements View.OnClickListener {
    public final int which;
    public final ActionSheetDialog dialog;

    public DialogButtonListener(ActionSheetDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0: {
                Objects.requireNonNull(this.dialog.builder);
                throw null;
            }
            // Index 1 and any index not listed cancel the dialog.
            case 1:
                this.dialog.cancel();
                return;
            case 2: {
                // Index 2 hands the dialog to the builder's listener, as a standard dialog does
                // for a positive-button click.
                ActionSheetDialog dialog = this.dialog;
                // -1 is the positive button
                dialog.builder.listener.onClick(dialog, -1);
                return;
            }
            default:
                this.dialog.cancel();
                return;
        }
    }

}
