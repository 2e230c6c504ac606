/*
 * Picks one of several orderings by the mode fixed in the constructor and applies it in compare,
 * casting both arguments to the type that mode expects. The shared constants each hold one mode,
 * so callers hand a constant to a sort instead of building new instances. Passing objects of
 * another type than the mode expects makes the cast throw ClassCastException.
 */
package sport.history;

import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

import com.example.kydzremotegenerator.entity.PkeRemote;

import java.util.Comparator;

import com.chad.library.adapter.base.entity.node.BaseNode;
import ordering.SortKey;
import records.SportRecordSorter;
import sorting.SortComparators;

public final class ItemComparator implements Comparator {
    public static final ItemComparator BY_TIME = new ItemComparator(0);
    public static final ItemComparator BY_REMOTE = new ItemComparator(1);
    public static final ItemComparator BY_INTEGER = new ItemComparator(2);
    public static final ItemComparator BY_SORT_INDEX = new ItemComparator(3);
    public static final ItemComparator BY_TRACK = new ItemComparator(4);
    public static final ItemComparator BY_TRACK_DAY = new ItemComparator(5);
    /**
     * Set once in the constructor; modes 0 to 4 have their own case, and any other value,
     * including the 5 held by BY_TRACK_DAY, falls to the default branch.
     */
    public final int mode;

    public ItemComparator(int m) {
        this.mode = m;
    }

    @Override
    public final int compare(Object obj0, Object obj1) {
        int k = 0;
        int i = mode;
        switch (i) {
            // Reached for mode 5 and any unlisted mode: orders entries by ascending index, so
            // indexes 2 and 7 give -5 and the first sorts before the second.
            default: {
                SportRecordSorter.SportRecordEntry r0 = (SportRecordSorter.SportRecordEntry) obj0;
                SportRecordSorter.SportRecordEntry r1 = (SportRecordSorter.SportRecordEntry) obj1;
                Comparator<SportRecordSorter.SportRecordEntry> comparator = SportRecordSorter.comparator;
                return r0.index - r1.index;
            }
            // Delegates to the pair's ascending comparison.
            case 3: {
                return SortComparators.SortPair.compareAscending((SortComparators.SortPair) obj0, (SortComparators.SortPair) obj1);
            }
            case 0:
                // Swapping the arguments to Long.compare puts the larger time first: times 100 and
                // 200 give 1, so the item with 200 comes first.
                BaseNode i1 = (BaseNode) obj0;
                BaseNode i2 = (BaseNode) obj1;
                if (i1 instanceof SportRecordItem && i2 instanceof SportRecordItem) {
                    // Newest first by time. Non-record items compare equal.
                    k = Long.compare(((SportRecordItem) i2).time, ((SportRecordItem) i1).time);
                }
                return k;
            case 1:
                // Delegates to the brand comparison of the two remotes.
                k = CarKeySDK.compareRemoteByBrand((PkeRemote) obj0, (PkeRemote) obj1);
                return k;
            case 2:
                Integer v1 = (Integer) obj0;
                Integer v2 = (Integer) obj1;
                SortKey<Integer> sortKey = SortComparators.intSortKey;
                // -1 marks a missing value and sorts before all others
                if (v1 == -1) {
                    // A trace: v1 -1 and v2 5 give -1, and two -1 values give 0.
                    k = v2 != -1 ? -1 : 0;
                } else if (v2 == -1) {
                    k = 1;
                } else {
                    // Both values present: plain ascending, so 3 and 8 give -5.
                    k = v1 - v2;
                }
                return k;
            case 4: {
                com.google.android.exoplayer2.ui.d_2.c_2 first = (com.google.android.exoplayer2.ui.d_2.c_2) obj0;
                com.google.android.exoplayer2.ui.d_2.c_2 second = (com.google.android.exoplayer2.ui.d_2.c_2) obj1;
                // Orders by b descending, since second is compared against first, then breaks ties
                // with c and then d in ascending compareTo order.
                int compare = Integer.compare(second.b, first.b);
                if (compare == 0) {
                    compare = first.c.compareTo(second.c);
                    if (compare == 0) {
                        compare = first.d.compareTo(second.d);
                    }
                }
                return compare;
            }
        }
    }
}
