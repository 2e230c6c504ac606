package listeners;

import android.provider.Settings;
import android.view.View;

import cn.calvomex.www.aodwatch.device.permissions.PermissionChecker;
import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import dispatch.PermissionIntentLauncher;

/**
 * The "request" button of one row of the permission checklist. Codes: 0 location for weather,
 * 1 location and GPS for sport, 2 notification access, 3 Bluetooth scanning (needs GPS on too),
 * 4 SMS, 5 phone. Runtime permissions are asked for; GPS and notification access open their
 * system settings. The screen re-checks every row when it comes back.
 */
public final class PermissionRequestListener implements View.OnClickListener, PermissionChecker.PermissionCallback {
    public final YFPermissionsActivity activity;
    public final int code;

    public PermissionRequestListener(YFPermissionsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        String[] denied;
        switch (code) {
            case 0:
            case 1:
                denied = PermissionChecker.getLocationPermissions(activity);
                break;
            case 2:
                PermissionIntentLauncher.startPermissionIntent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, activity);
                return;
            case 3:
                denied = PermissionChecker.getScanPermissions(activity);
                break;
            case 4:
                denied = PermissionChecker.getSmsPermissions(activity);
                break;
            default:
                denied = PermissionChecker.getTelecomPermissions(activity);
                break;
        }
        if (denied.length == 0) {
            onPermissionResult(true);
        } else {
            PermissionChecker.requestPermissions(activity, denied, this);
        }
    }

    /** After the permissions: rows that need GPS open the location settings while it is off. */
    public void onPermissionResult(boolean allGranted) {
        if (allGranted && (code == 1 || code == 3) && !PermissionChecker.isGpsEnabled(activity)) {
            PermissionIntentLauncher.startPermissionIntent(Settings.ACTION_LOCATION_SOURCE_SETTINGS, activity);
        }
    }
}
