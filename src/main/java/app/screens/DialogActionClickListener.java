/*
 * Handles the buttons of DeviceActivity's dialogs. Type 0 dismisses the dialog, opens MainActivity
 * and finishes the activity. Any other type dismisses the dialog and launches the permissions
 * screen through the activity's gpsLauncher. In both branches the dialog is dismissed first.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;

public final class DialogActionClickListener implements View.OnClickListener
{
    public final int type;
    public final DeviceActivity activity;
    public final Dialog dialog;


    @Override
    public final void onClick(View v)
    {
        switch (type)
        {
            case 0:
            {
                DeviceActivity this_ = activity;
                Dialog dialog = this.dialog;

                dialog.dismiss();
                this_.simpleStartActivity(MainActivity.class);
                this_.finish();
                break;
            }
            // Every non-zero type lands here, so a type of 1 and a type of 5 behave the same.
            default:
                DeviceActivity this_ = activity;
                Dialog dialog = this.dialog;

                dialog.dismiss();
                this_.gpsLauncher.launch(new Intent(this_, YFPermissionsActivity.class), null);
                break;
        }
    }


    public DialogActionClickListener(DeviceActivity activity, Dialog dialog, int type)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }
}
