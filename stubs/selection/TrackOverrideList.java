// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package selection;

import java.util.List;
import java.util.Map;

import player.BundleItem;
import source.MediaTrackGroup;

public class TrackOverrideList implements BundleItem {
    public static final TrackOverrideList EMPTY = new TrackOverrideList();

    private TrackOverrideList() {
    }

    public TrackOverrideList(Map<Object, Object> overrides) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class Entry implements BundleItem {
        public static final BundleItem.Creator CREATOR = bundle -> { throw new UnsupportedOperationException("ExoPlayer stand-in"); };
        public MediaTrackGroup trackGroup;

        public Entry(MediaTrackGroup trackGroup) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public Entry(MediaTrackGroup trackGroup, List<Integer> trackIndices) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
