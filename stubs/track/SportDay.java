// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package track;

import media.SportSummary;
import media.UploadCallback;

public class SportDay implements UploadCallback {
    /**
     * Restoring and constructing both throw, unlike ExoPlayer.
     */
    public static final UploadCallback.Key CREATOR = bundle -> { throw new UnsupportedOperationException("ExoPlayer stand-in"); };
    public final int length;

    public SportDay(String id, SportSummary[] formats) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static String key(int field) {
        return Integer.toString(field, 36);
    }
}
