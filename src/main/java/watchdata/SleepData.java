/*
 * Holds one night's sleep summary: deep and light durations and a list of sleep phases, each with
 * a quality and a sleepTime. WatchDataParser merges packets for the same date and checks the phase
 * count against sleepDetailsCount. applyDate then removes duplicate sleepTime values and sorts the
 * phases, ignoring the date it is given. isEmpty is not overridden here, so DailyRecord's version
 * returns false and the parser keeps SleepData records even when they have no phases.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepData extends DailyRecord implements ListDeduplicator {
    public List<SleepDetail> detailList;
    public int deepSleepDuration;
    public int lightSleepDuration;
    /**
     * The number of phases expected; isIncomplete compares the list size with it.
     */
    public int sleepDetailsCount;

    @Override // watchdata.DailyRecord
    public boolean isSameDate(Object obj) {
        SleepData other = (SleepData) obj;
        return this.year == other.year && this.month == other.month && this.day == other.day;
    }

    @Override // watchdata.DailyRecord
    public Object applyDate(Date date) {
        // There is no date filtering for sleep; only duplicates are removed and the phases are
        // sorted by sleepTime.
        List<SleepDetail> list = deduplicateAndSort(getDetailList());
        getDetailList().clear();
        getDetailList().addAll(list);
        return this;
    }

    @Override // watchdata.DailyRecord
    public void merge(Object newObj) {
        SleepData newData = (SleepData) newObj;
        // Appends without removing duplicates; applyDate handles that.
        getDetailList().addAll(newData.getDetailList());
    }

    @Override // watchdata.DailyRecord
    public boolean isIncomplete() {
        // True while the list holds fewer phases than sleepDetailsCount.
        return getDetailList().size() < this.sleepDetailsCount;
    }

    public List<SleepDetail> getDetailList() {
        // Creates and stores an empty list when detailList is null, so adds to it are kept.
        if (this.detailList == null) {
            this.detailList = new ArrayList<>();
        }
        return this.detailList;
    }

    public String toString() {
        StringBuilder d = new StringBuilder("YFWatchSleepData{year=");
        d.append(this.year);
        d.append(", month=");
        d.append(this.month);
        d.append(", day=");
        d.append(this.day);
        d.append(", deepSleepDuration=");
        d.append(this.deepSleepDuration);
        d.append(", lightSleepDuration=");
        d.append(this.lightSleepDuration);
        d.append(", sleepDetailsCount=");
        d.append(this.sleepDetailsCount);
        d.append(", detailList=");
        d.append(this.detailList);
        d.append('}');
        return d.toString();
    }

    public static class SleepDetail implements TimedItem {
        public int sleepQuality;
        public int sleepTime;

        @Override // watchdata.TimedItem
        public long getSortKey() {
            // sleepTime alone is the key, so two phases with the same sleepTime collapse into the
            // one later in the list.
            return (long) this.sleepTime;
        }

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchSleepDetailData{sleepQuality=");
            d.append(this.sleepQuality);
            d.append(", sleepTime=");
            d.append(this.sleepTime);
            d.append('}');
            return d.toString();
        }
    }
}
