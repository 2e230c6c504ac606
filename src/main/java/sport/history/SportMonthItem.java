/*
 * Month header node for the expandable history list. It holds the month label, totals for duration
 * and calories, a short list of per-type entries, and the child nodes shown under it when
 * expanded. A new header starts collapsed.
 */
package sport.history;

import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class SportMonthItem extends BaseExpandNode {

    /**
     * Returned by getChildNode, so whatever is added here becomes the rows under the header; its
     * size is also the session count the provider displays.
     */
    final public List<BaseNode> children = new ArrayList<>();

    public final String month;
    public long duration;
    public long calories;
    public List<SportEntry> entries;

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public SportMonthItem(String month) {
        this.month = month;
        setExpanded(false);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportMonthItem)) return false;
        SportMonthItem item = (SportMonthItem) o;
        // Equality and the hash use the label, totals and entries but not children or expansion,
        // so two headers with the same summary match even when their child lists differ.
        return duration == item.duration && calories == item.calories && Objects.equals(month, item.month) && Objects.equals(entries, item.entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration, month, calories, entries);
    }

    public static class SportEntry {
        public float distance;
        /**
         * Starts at 1 for the session that creates the entry; ItemOrderComparator mode 0 sorts by
         * it, highest first.
         */
        public int count = 1;
        public long time;
        public final YFSportType sportType;

        public SportEntry(YFSportType sportType, float distance, long time) {
            this.distance = distance;
            this.sportType = sportType;
            this.time = time;
        }
    }
}
