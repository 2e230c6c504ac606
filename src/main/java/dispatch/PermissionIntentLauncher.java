package dispatch;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;

public final class PermissionIntentLauncher {
    public static void startPermissionIntent(String action, YFPermissionsActivity activity) {
        // Implicit intent carrying only an action; startActivity throws ActivityNotFoundException
        // when no activity handles it.
        Intent intent = new Intent(action);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No handler for this action on this device; nothing to launch.
        }
    }
}
