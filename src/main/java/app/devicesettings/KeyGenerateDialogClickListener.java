/*
 * Button listener for the dialogs that DialogCreateCallback builds. Type 0 passes the exit
 * confirmation to KeyGenerateActivity.onExitClick. Any other type closes the failure dialog and
 * schedules a DispatchRunnable for the activity.
 */
package app.devicesettings;

import android.app.Dialog;
import android.view.View;

import app.callback.DispatchRunnable;

import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;

public final class KeyGenerateDialogClickListener implements View.OnClickListener {
    public final int type;
    public final KeyGenerateActivity activity;
    public final Dialog dialog;


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                KeyGenerateActivity.onExitClick(this.activity, this.dialog, view);
                return;
            }
            default: {
                final KeyGenerateActivity activity = this.activity;
                final Dialog dialog = this.dialog;
                // The runnable is posted on the generate view, not the dialog, so dismissing the
                // dialog on the next line does not cancel it. It runs on the main thread about 800
                // ms later.
                activity.vb.generate.postDelayed(new DispatchRunnable(activity), 800L);
                dialog.dismiss();
            }
        }
    }

    public KeyGenerateDialogClickListener(KeyGenerateActivity keyGenerateActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = keyGenerateActivity;
        this.dialog = dialog;
    }
}
