/*
 * Click listener that closes a loading dialog. Type 1 dismisses it only when the dialog's
 * autoDismiss flag is set. Every other type dismisses it outright.
 */
package app.devicesettings;

import android.app.Dialog;
import android.view.View;

import app.callback2.LoadingDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final LoadingDialog dialog;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                final LoadingDialog loadingDialog = this.dialog;
                boolean z = loadingDialog.autoDismiss;
                // With autoDismiss false the click leaves the loading dialog showing.
                if (z) {
                    loadingDialog.dismiss();
                }
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
            }
        }
    }

    public DialogDismissClickListener(LoadingDialog loadingDialog, int i) {
        this.type = i;
        // Both branches store the same dialog, so the type code only affects the behavior of
        // onClick.
        if (i != 1) {
            this.dialog = loadingDialog;
        } else {
            this.dialog = loadingDialog;
        }
    }
}
