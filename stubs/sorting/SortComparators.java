// Stand-in for an ExoPlayer type (under a renamed package) named by the merged comparators in sport/history
// and app/watch/update/TaskComparator;
// only the members they touch. The comparator modes that reach it are never used by the app.
package sorting;

import ordering.SortKey;

public class SortComparators {
    public static SortKey<Integer> intSortKey;

    public static class SortPair {
        public static int compareAscending(SortPair first, SortPair second) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static int compareDescending(SortPair first, SortPair second) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        public static int compare(SortPair first, SortPair second) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }
    }
}
