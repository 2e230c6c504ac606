/*
 * Holds one day's heart-rate samples, dated by the inherited year, month and day, and fills them
 * from packets that WatchDataParser feeds through merge. isIncomplete compares the gathered count
 * with allCount. applyDate then removes duplicate times, sorts by time of day and, when the given
 * date is on this record's day, drops earlier samples and counts them in filteredCount. getDetails
 * creates the list on first use.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HeartRateData extends DailyRecord implements ListDeduplicator {
    public List<HeartRateDetail> details;
    public int allCount;
    public int currentCount;
    /**
     * Counts the samples applyDate has dropped and keeps adding to it on every call.
     */
    public int filteredCount = 0;
    public int startIndex;

    @Override // watchdata.DailyRecord
    public boolean isSameDate(Object obj) {
        HeartRateData other = (HeartRateData) obj;
        return this.year == other.year && this.month == other.month && this.day == other.day;
    }

    @Override // watchdata.DailyRecord
    public boolean isEmpty() {
        return getDetails().size() == 0;
    }

    @Override // watchdata.DailyRecord
    public Object applyDate(Date date) {
        // Keeps the later-listed sample for each repeated time of day and sorts the result
        // ascending.
        List<HeartRateDetail> list = deduplicateAndSort(getDetails());
        getDetails().clear();
        getDetails().addAll(list);
        if (date != null) {
            Calendar c = Calendar.getInstance();
            // Turns the stored year (years after 2000) and 1-based month into Calendar fields; the
            // time fields keep the current clock time until the loop sets them.
            c.set(Calendar.YEAR, this.year + 2000);
            c.set(Calendar.MONTH, this.month - 1);
            c.set(Calendar.DAY_OF_MONTH, this.day);
            if (!DailyRecord.isDifferentDay(c, date)) {
                ArrayList<HeartRateDetail> list2 = new ArrayList<>();
                for (HeartRateDetail record : getDetails()) {
                    c.set(Calendar.HOUR_OF_DAY, record.hour);
                    c.set(Calendar.MINUTE, record.minute);
                    c.set(Calendar.SECOND, record.second);
                    // The comparison is in whole seconds, so a sample stamped in the same second
                    // as date is kept and anything earlier is counted and removed.
                    if (date.getTime() / 1000 > c.getTimeInMillis() / 1000) {
                        this.filteredCount++;
                    } else {
                        list2.add(record);
                    }
                }
                getDetails().clear();
                getDetails().addAll(list2);
            }
        }
        return this;
    }

    @Override // watchdata.DailyRecord
    public void merge(Object newObj) {
        HeartRateData newData = (HeartRateData) newObj;
        // Appends the new packet's samples as they are; duplicates are only removed by applyDate.
        getDetails().addAll(newData.getDetails());
    }

    @Override // watchdata.DailyRecord
    public boolean isIncomplete() {
        // True while fewer samples are held than allCount.
        return getDetails().size() < this.allCount;
    }

    public List<HeartRateDetail> getDetails() {
        if (this.details == null) {
            this.details = new ArrayList(0);
        }
        return this.details;
    }

    public String toString() {
        return new StringBuilder("YFWatchHeartRateData{year=").append(this.year).append(", month=").append(this.month).append(", day=").append(this.day).append(", hrAllCount=").append(this.allCount).append(", hrCurrentCount=").append(this.currentCount).append(", stepStartIndex=").append(this.startIndex).append(", filteredCount=").append(this.filteredCount).append(", detailsList=").append(this.details).append('}').toString();
    }

    public static class HeartRateDetail implements TimedItem {
        public int hour;
        public int minute;
        public int second;
        public int heartRate;

        @Override // watchdata.TimedItem
        public long getSortKey() {
            // Seconds since midnight; for example 08:00:05 gives 28805.
            return ((((long) this.hour) * 3600) + (((long) this.minute) * 60) + ((long) this.second));
        }

        public String toString() {
            return new StringBuilder("YFWatchHeartRateDetailData{hour=").append(this.hour).append(", min=").append(this.minute).append(", sec=").append(this.second).append(", heartRate=").append(this.heartRate).append('}').toString();
        }
    }
}
