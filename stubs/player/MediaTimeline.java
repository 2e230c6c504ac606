// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package player;

import ads.AdPlaybackInfo;

public final class MediaTimeline {
    public static class PeriodInfo implements BundleItem {
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        public void set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                        AdPlaybackInfo adPlaybackState, boolean isPlaceholder) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }
    }

    public static class WindowInfo implements BundleItem {
        public static final Object SINGLE_UID = new Object();
        public boolean placeholder;

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        public void set(Object uid, MediaEntry mediaItem, Object manifest, long presentationStartTimeMs,
                        long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
                        boolean isDynamic, MediaEntry.LiveSettings liveConfiguration, long defaultPositionUs,
                        long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }
    }
}
