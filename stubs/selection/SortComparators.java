// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package selection;

import player.BundleItem;

public final class SortComparators {
    public static class GroupOverride implements BundleItem {
        public GroupOverride(int groupIndex, int[] tracks, int type) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
