// Stand-in for a PermissionX type (renamed) named by the merged class dispatch/CallbackDispatcher; only the
// members it touches. The app builds none of the cases that reach it, so its work is not supported.
package permissionrequest;

import android.app.Activity;

import permissiondialog.DefaultPermissionDialog;

public class PermissionRequest {
    public int colorLight;
    public int colorDark;

    public Activity getActivity() {
        throw new UnsupportedOperationException("PermissionX stand-in");
    }

    public void showDialog(ChainTask chainTask, boolean showReasonOrGoSettings, DefaultPermissionDialog dialog) {
        throw new UnsupportedOperationException("PermissionX stand-in");
    }
}
