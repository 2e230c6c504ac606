package adapters;

import androidx.fragment.app.FragmentActivity;

import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.device.permissions.PermissionChecker;
import cn.calvomex.www.aodwatch.test.R;
import listeners.PermissionRequestListener;

/**
 * Hands a permission request's outcome on: for the requesting screen, a refusal is told to the
 * user; for the caller's callback (the checklist row), the row takes the next step.
 */
public final class PermissionCallbackAdapter {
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

    public void onResult(boolean allGranted) {
        if (activity != null) {
            if (!allGranted && activity instanceof DeviceActivity) {
                ((DeviceActivity<?>) activity).showMessage(R.string.permission_request);
            }
        } else if (callback instanceof PermissionRequestListener) {
            ((PermissionRequestListener) callback).onPermissionResult(allGranted);
        }
    }
}
