/*
 * Click listener for a one-button alert dialog. Type 0 cancels the dialog. Any other type
 * dismisses it only when the dialog's autoDismiss flag is set.
 */
package app.devicesettings;

import android.app.Dialog;
import android.view.View;

import app.callback2.OneButtonAlertDialog;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int type;
    public final OneButtonAlertDialog dialog;


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                // cancel() also fires the dialog's cancel listener, if one is set, before
                // dismissing it.
                dialog.cancel();
                return;
            }
            default: {
                final OneButtonAlertDialog oneButtonAlertDialog = this.dialog;
                boolean z = oneButtonAlertDialog.autoDismiss;
                // With autoDismiss false the click leaves the dialog showing, and closing it is
                // left to other code.
                if (z) {
                    oneButtonAlertDialog.dismiss();
                }
            }
        }
    }

    public DialogCancelClickListener(OneButtonAlertDialog oneButtonAlertDialog, int i) {
        this.type = i;
        this.dialog = oneButtonAlertDialog;
    }
}
