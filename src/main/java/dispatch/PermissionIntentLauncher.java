package dispatch;

import android.content.Intent;

import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;

public final class PermissionIntentLauncher {
    public static void startPermissionIntent(String action, YFPermissionsActivity activity) {
        // Implicit intent carrying only an action; startActivity throws ActivityNotFoundException
        // when no activity handles it.
        Intent intent = new Intent(action);
        activity.startActivity(intent);
    }
}
