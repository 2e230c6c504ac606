// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

public class MediaEntry implements BundleItem {
    public static final BundleItem.Creator CREATOR = bundle -> {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    };

    public MediaEntry() {
    }

    public MediaEntry(String mediaId, Clipping clipping, Object playbackProperties, LiveSettings liveConfiguration,
                      MediaDetails mediaMetadata) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static class LiveSettings implements BundleItem {
        public static final LiveSettings UNSET = new LiveSettings();
        public static final BundleItem.Creator CREATOR = bundle -> {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        };
    }

    public static class Clipping {
        public static final Clipping UNSET = new Clipping();
    }

    public static class ClippingConfig {
        public static final BundleItem.Creator CREATOR = bundle -> {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        };
    }
}
