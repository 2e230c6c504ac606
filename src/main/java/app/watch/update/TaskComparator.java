/*
 * A single Comparator class whose kind, fixed at construction, picks one of six orderings over
 * unrelated element types. The static instances cover kinds 0, 1, 3, 4 and 5, and kind 2 needs a
 * direct construction. Each kind casts both arguments to its own type, so sorting a list of
 * another type throws ClassCastException.
 */
package app.watch.update;

import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;

import com.chad.library.adapter.base.entity.node.BaseNode;

import sport.history.SportMonthItem;

import ordering.CompareChain;

import records.Records;

import scoring.ScoredItem;

import sorting.SortComparators;

import timeline.TimedItem;

import app.watch.update2.WatchUpdateManager;

import java.util.Comparator;

public final class TaskComparator implements Comparator {

    public static final TaskComparator ROM_TASK_ORDER = new TaskComparator(0);
    public static final TaskComparator SPORT_ORDER = new TaskComparator(1);
    public static final TaskComparator TIME_ORDER = new TaskComparator(3);
    public static final TaskComparator DISTANCE_ORDER = new TaskComparator(4);
    public static final TaskComparator RECORD_ORDER = new TaskComparator(5);
    public final int kind;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                // Update entries are ordered by the view model's compareUpdatePriority.
                return YFWatchUpdateManagerViewModel.InstallRomTask.compareUpdatePriority((WatchUpdateManager.DataUpdateBean) o1, (WatchUpdateManager.DataUpdateBean) o2);
            case 1:
                BaseNode item = (BaseNode) o1;
                BaseNode otherItem = (BaseNode) o2;
                int i = 0;
                // If either node is not a SportMonthItem, the pair compares as equal, so those
                // nodes are never reordered against others.
                if (!(item instanceof SportMonthItem)) {
                    return 0;
                }
                if (otherItem instanceof SportMonthItem) {
                    // newest month first
                    i = -((SportMonthItem) item).month.compareTo(((SportMonthItem) otherItem).month);
                }
                return i;
            case 2:
                Records.Entry entry = (Records.Entry) o1;
                Records.Entry otherEntry = (Records.Entry) o2;
                // Entries are compared through CompareChain by major, then minor, then patch, with
                // compareRef used for the patch.
                return CompareChain.START.compare(entry.major, otherEntry.major).compare(entry.minor, otherEntry.minor).compareRef(entry.patch, otherEntry.patch).result();
            case 3:
                TimedItem timedItem = (TimedItem) o1;
                TimedItem otherTimedItem = (TimedItem) o2;
                // Ascending by timestamp; Long.compare avoids the overflow that subtracting two
                // longs could cause.
                return Long.compare(timedItem.timestamp, otherTimedItem.timestamp);
            case 4:
                return SortComparators.SortPair.compare((SortComparators.SortPair) o1, (SortComparators.SortPair) o2);
            default:
                ScoredItem scoredItem = (ScoredItem) o1;
                ScoredItem otherScoredItem = (ScoredItem) o2;
                // The arguments are swapped so the higher score comes first; scores 9 and 4 sort
                // as 9, then 4. If either sortKey is null, the pair ties.
                if (scoredItem.sortKey() != null && otherScoredItem.sortKey() != null) {
                    return Integer.compare(otherScoredItem.score, scoredItem.score);
                }
                return 0;
        }
    }

    public TaskComparator(int i) {
        this.kind = i;
    }
}
