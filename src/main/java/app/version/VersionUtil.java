package app.version;

import android.os.Build;

/**
 * Android version checks.
 */
public final class VersionUtil {
    private VersionUtil() {
    }

    /** Android 11 (API 30) or newer. */
    public static boolean isAtLeastR() {
        // This compares the running device's API level, not the app's target SDK.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
