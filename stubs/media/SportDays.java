// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package media;

import java.util.List;

import track.SportDay;

public class SportDays implements UploadCallback {
    public SportDays(List<?> items) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class Spec implements UploadCallback {
        public static final UploadCallback.Key CREATOR = bundle -> { throw new UnsupportedOperationException("ExoPlayer stand-in"); };

        public Spec(SportDay day, int[] support, int type, boolean[] selected) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static String key(int field) {
            return Integer.toString(field, 36);
        }
    }
}
