package dialog;

import android.app.Dialog;
import android.view.View;

import app.listeners.GpsPermissionChecker;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;

/**
 * A button of a dialog queued on the main screen that only closes it: the dialog is dismissed and
 * the queue moves on to the next one. Code 6 (the GPS prompt's cancel) also answers the waiting
 * GPS request with "not available".
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final MainActivity.DialogQueue dialogQueue;
    public final Dialog dialog;
    public final int code;

    public DialogItemClickListener(MainActivity.DialogQueue dialogQueue, Dialog dialog, int code) {
        this.dialogQueue = dialogQueue;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (code == 6) {
            // Clears the slot before answering, so the callback is answered only once.
            DeviceActivity.GpsCallback callback = DeviceActivity.gpsCallback;
            DeviceActivity.gpsCallback = null;
            // A callback of another type is cleared without an answer.
            if (callback instanceof GpsPermissionChecker) {
                ((GpsPermissionChecker) callback).onLocationResult(false);
            }
        }
        // Runs for every code, so the queue always moves on.
        dialogQueue.showNext();
    }
}
