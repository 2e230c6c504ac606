/*
 * A second family of orderings, again chosen by the constructor mode and used through the shared
 * constants. Several modes reverse the direction ItemComparator uses for the same types. compare
 * casts both arguments to the type its mode expects, so mixing types throws ClassCastException.
 */
package sport.history;

import java.util.Comparator;

import ordering.SortKey;
import records.SportRecordSorter;
import sorting.SortComparators;
import track.TrackUtil;

public final class ItemOrderComparator implements Comparator {
    public static final ItemOrderComparator BY_ENTRY = new ItemOrderComparator(0);
    public static final ItemOrderComparator BY_TRACK_ENTRY = new ItemOrderComparator(1);
    public static final ItemOrderComparator BY_NONE = new ItemOrderComparator(2);
    public static final ItemOrderComparator BY_INDEX = new ItemOrderComparator(3);
    public static final ItemOrderComparator BY_TRACK_KEY = new ItemOrderComparator(4);
    public static final ItemOrderComparator BY_DISTANCE = new ItemOrderComparator(5);
    /**
     * Modes 0 to 4 have explicit cases; 5, held by BY_DISTANCE, and any other value use the
     * default branch.
     */
    public final int mode;


    public ItemOrderComparator(int m) {
        this.mode = m;
    }

    @Override
    public final int compare(Object obj0, Object obj1) {
        int i;
        switch (mode) {
            default: {
                SportRecordSorter.SportRecordEntry e0 = (SportRecordSorter.SportRecordEntry) obj0;
                SportRecordSorter.SportRecordEntry e1 = (SportRecordSorter.SportRecordEntry) obj1;
                Comparator<SportRecordSorter.SportRecordEntry> comparator = SportRecordSorter.comparator;
                // Ascending by value; Float.compare also places NaN after every other value and
                // -0.0 before 0.0.
                return Float.compare(e0.value, e1.value);
            }
            case 1:
                TrackUtil.TrackEntry l0 = (TrackUtil.TrackEntry) obj0;
                TrackUtil.TrackEntry l1 = (TrackUtil.TrackEntry) obj1;
                // Delegates to TrackUtil's timestamp comparison of each wrapped entry.
                return TrackUtil.compareTimestamps(l0.entry.timestamp, l1.entry.timestamp);
            case 0:

                SportMonthItem.SportEntry k0 = (SportMonthItem.SportEntry) obj0;
                SportMonthItem.SportEntry k1 = (SportMonthItem.SportEntry) obj1;
                // Higher count first; ties go to the later time. The long times are compared
                // directly.
                i = k1.count - k0.count;
                // A trace: counts 3 and 5 give 2, so the count-5 entry sorts first; only equal
                // counts reach the time comparison.
                if (i == 0) {
                    i = Long.compare(k1.time, k0.time);
                }
                return i;
            case 3:
                // Delegates to the pair's descending comparison.
                return SortComparators.SortPair.compareDescending(
                        (SortComparators.SortPair) obj0, (SortComparators.SortPair) obj1);
            case 4: {
                com.google.android.exoplayer2.ui.d_2.c_2 first = (com.google.android.exoplayer2.ui.d_2.c_2) obj0;
                com.google.android.exoplayer2.ui.d_2.c_2 second = (com.google.android.exoplayer2.ui.d_2.c_2) obj1;
                // Orders by a descending, then by c and d, also descending, because second is the
                // receiver of each compareTo.
                int compare = Integer.compare(second.a, first.a);
                if (compare == 0) {
                    compare = second.c.compareTo(first.c);
                    if (compare == 0) {
                        compare = second.d.compareTo(first.d);
                    }
                }
                return compare;
            }
            case 2:
                Integer v1 = (Integer) obj0;
                Integer v2 = (Integer) obj1;
                SortKey<Integer> sortKey = SortComparators.intSortKey;
                // Every pair compares equal, so a stable sort such as List.sort leaves the input
                // order unchanged.
                return 0;
        }
    }

}
