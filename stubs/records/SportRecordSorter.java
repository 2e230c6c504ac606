// Stand-in for an ExoPlayer type (under a renamed package) named by the merged comparators in sport/history;
// only the members they touch. The comparator modes that reach it are never used by the app.
package records;

import java.util.Comparator;

public class SportRecordSorter {
    public static Comparator<SportRecordEntry> comparator;

    public static class SportRecordEntry {
        public int index;
        public float value;
    }
}
