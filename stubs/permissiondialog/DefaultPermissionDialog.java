// Stand-in for a PermissionX type (renamed) named by the merged class dispatch/CallbackDispatcher; only the
// members it touches. The app builds none of the cases that reach it, so its work is not supported.
package permissiondialog;

import android.content.Context;

import java.util.List;

public class DefaultPermissionDialog {
    public DefaultPermissionDialog(Context context, List permissions, String message, String positiveText,
            String negativeText, int lightColor, int darkColor) {
        throw new UnsupportedOperationException("PermissionX stand-in");
    }
}
