package request;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import adapters.PermissionCallbackAdapter;

/**
 * Asks the user for runtime permissions through the activity's result registry; the result goes
 * to the activity's callback ({@link #activityCallback}) and to the caller's.
 */
public class PermissionRequest {
    public final FragmentActivity activity;
    public final String[] permissions;
    public PermissionCallbackAdapter activityCallback;

    public PermissionRequest(FragmentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(PermissionCallbackAdapter callback) {
        if (permissions == null || permissions.length == 0) {
            deliver(callback, true);
            return;
        }
        String key = "permission_request_" + System.nanoTime();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    deliver(callback, allGranted(result));
                });
        holder[0].launch(permissions);
    }

    private static boolean allGranted(Map<String, Boolean> result) {
        for (Boolean granted : result.values()) {
            if (granted == null || !granted) return false;
        }
        return true;
    }

    private void deliver(PermissionCallbackAdapter callback, boolean allGranted) {
        if (activityCallback != null) activityCallback.onResult(allGranted);
        if (callback != null) callback.onResult(allGranted);
    }
}
