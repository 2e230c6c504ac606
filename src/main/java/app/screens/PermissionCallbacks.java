/*
 * Callbacks for a PermissionX request that turn the denied permission list into the app's
 * rationale dialog, for both the explain-reason step and the forward-to-settings step.
 */
package app.screens;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.callback2.PermissionRationaleDialog;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

/**
 * Rationale-dialog hooks for the permission chain; the reason dialog asks again, the settings one
 * opens the app's settings.
 */
public final class PermissionCallbacks implements ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * Activity the dialogs are shown on.
     */
    public final FragmentActivity host;
    /**
     * String passed to each dialog along with the permission names.
     */
    public final String key;

    @Override
    public final void onExplainReason(ExplainScope chain, List stringsList) {
        FragmentActivity fragmentHost = host;
        String string = key;
        // The raw List is copied into a String array because the dialog takes the permission names
        // as an array.
        Object[] objectArray = stringsList.toArray(new String[0]);
        PermissionRationaleDialog alertDialog = new PermissionRationaleDialog(fragmentHost, string, (String[])objectArray);
        chain.showRequestReasonDialog(alertDialog);
    }

    @Override
    public final void onForwardToSettings(ForwardScope chain, List stringsList) {
        FragmentActivity fragmentHost = host;
        String string = key;
        Object[] objectArray = stringsList.toArray(new String[0]);
        PermissionRationaleDialog alertDialog = new PermissionRationaleDialog(fragmentHost, string, (String[])objectArray);
        // Same dialog as in the explain step; only the chain call differs.
        chain.showForwardToSettingsDialog(alertDialog);
    }

    public PermissionCallbacks(FragmentActivity fragmentHost, String string, int mode) {
        this.host = fragmentHost;
        this.key = string;
    }
}
