// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package media;

public class SportQuery implements UploadCallback {
    public static final UploadCallback.Key TYPE = bundle -> { throw new UnsupportedOperationException("ExoPlayer stand-in"); };

    public static class Range implements UploadCallback {
        public static String key(int field) {
            return Integer.toString(field, 36);
        }

        public static class Builder {
            public long startMs;
            public long endMs;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;

            public Range build() {
                throw new UnsupportedOperationException("ExoPlayer stand-in");
            }
        }
    }

    public static class Window implements UploadCallback {
        public Window(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static String key(int field) {
            return Integer.toString(field, 36);
        }
    }
}
