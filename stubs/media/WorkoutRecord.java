// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package media;

public class WorkoutRecord {
    public interface Item {
        void stop();
    }

    public static class Params implements UploadCallback {
        public Params(Object windowUid, int itemIndex, SportQuery item, Object periodUid, int periodIndex,
                      long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static String key(int field) {
            return Integer.toString(field, 36);
        }
    }
}
