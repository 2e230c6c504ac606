package adapters;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.device.permissions.PermissionChecker;
import dispatch.CallbackDispatcher;
import listeners.PermissionRequestListener;

/**
 * Hands a permission request's steps on: for the requesting screen, permissions denied for good
 * get the dialog that opens its settings; for the caller's callback (the checklist row), the row
 * takes the next step with the outcome.
 */
public final class PermissionCallbackAdapter implements ForwardToSettingsCallback, RequestCallback {
    /**
     * Exactly one of activity and callback is set, depending on the constructor used.
     */
    public final FragmentActivity activity;
    public final PermissionChecker.PermissionCallback callback;

    public PermissionCallbackAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.callback = null;
    }

    public PermissionCallbackAdapter(PermissionChecker.PermissionCallback callback) {
        this.activity = null;
        this.callback = callback;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // Used with the activity constructor. The activity must be a DeviceActivity or the cast
        // throws.
        new CallbackDispatcher((DeviceActivity<?>) activity).onForwardToSettings(scope, deniedList);
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // instanceof is false for null, so an activity-built adapter ignores results, as it does
        // for callbacks that are not PermissionRequestListeners.
        if (callback instanceof PermissionRequestListener) {
            ((PermissionRequestListener) callback).onPermissionResult(allGranted);
        }
    }
}
