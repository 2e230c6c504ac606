package app.screens;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.callback2.PermissionRationaleDialog;

/**
 * Rationale-dialog hooks for the permission chain; a and b differ only in the boolean passed with
 * the dialog.
 */
public final class PermissionCallbacks implements sd.a_2 {
    public final FragmentActivity host;
    public final String key;

    public final void a(ud.c_2 chain, List stringsList) {
        FragmentActivity fragmentHost = host;
        String string = key;
        Object[] objectArray = stringsList.toArray(new String[0]);
        PermissionRationaleDialog alertDialog = new PermissionRationaleDialog(fragmentHost, string, (String[])objectArray);
        ((ud.h_2)chain.a).g((ud.b_2)chain.b, true, alertDialog);
    }

    @Override
    public final void b(ud.c_2 chain, List stringsList) {
        FragmentActivity fragmentHost = host;
        String string = key;
        Object[] objectArray = stringsList.toArray(new String[0]);
        PermissionRationaleDialog alertDialog = new PermissionRationaleDialog(fragmentHost, string, (String[])objectArray);
        ((ud.h_2)chain.a).g((ud.b_2)chain.b, false, alertDialog);
    }

    /**
     * The mode argument is not stored.
     */
    public PermissionCallbacks(FragmentActivity fragmentHost, String string, int mode) {
        this.host = fragmentHost;
        this.key = string;
    }
}
