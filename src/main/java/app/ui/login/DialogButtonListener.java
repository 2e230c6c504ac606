/*
 * Click handler for alert dialog buttons, with the mode chosen at construction. Every mode first
 * dismisses the dialog. Mode 0 then posts a RegisterRunnable with mode 1 to the UI thread, mode 1
 * finishes the activity, and any other mode posts a RegisterRunnable with mode 0.
 * RegisterDialogCreateCallback attaches modes 0 and 1 to the registration dialog and mode 2 to the
 * password-update dialog.
 */
package app.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public final Dialog dialog;

    public DialogButtonListener(RegisterAndModifyActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RegisterAndModifyActivity act;
        Activity host;
        Dialog dlg;
        int action;
        switch(this.mode) {
            case 0:
                act = this.activity;
                dlg = this.dialog;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                // The dialog is dismissed before the runnable is queued, so it is already gone
                // when loginWithForm runs.
                dlg.dismiss();
                act.runOnUiThread(new RegisterRunnable(act, 1));
                return;
            case 1:
                host = this.activity;
                dlg = this.dialog;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                dlg.dismiss();
                host.finish();
                return;
            default:
                act = this.activity;
                dlg = this.dialog;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                dlg.dismiss();
                act.runOnUiThread(new RegisterRunnable(act, 0));
        }
    }
}
