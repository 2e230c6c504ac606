/*
 * Reads an int from a Bundle under the key that BundleKeys.key gives for the index.
 */
package app.bundle;

import android.os.Bundle;

import media.BundleKeys;

public final class BundleUtils {
    public static Integer readInt(int i, Bundle bundle) {
        return bundle.getInt(BundleKeys.key(i));
    }
}
