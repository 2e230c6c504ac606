/*
 * Paths.INSTANCE picks the permission map that matches the device's API level: 31 or above uses
 * the S map, 30 uses the R map, and anything lower uses the Q map.
 */
package app.screens;

import android.os.Build;

import java.util.Map;

import com.permissionx.guolindev.dialog.PermissionMapKt;

public abstract class PathConstants {
    public static class Paths {
        public static final Paths INSTANCE = new Paths();

        public final Map<String, String> pathMap;

        public Paths() {
            int sdkInt = Build.VERSION.SDK_INT;
            this.pathMap = sdkInt >= 31 ? PermissionMapKt.getPermissionMapOnS() : (sdkInt >= 30 ? PermissionMapKt.getPermissionMapOnR() : PermissionMapKt.getPermissionMapOnQ());
        }
    }

    public interface Marker {
    }
}
