/*
 * Holds one day's blood-oxygen samples, dated by the year, month and day inherited from
 * DailyRecord, as packets arrive. WatchDataParser merges packets for the same day through merge
 * and checks isIncomplete against allCount. Once the record has all its samples, the parser calls
 * applyDate. It removes duplicate times of day, sorts the samples, and drops any sample earlier
 * than the given date when that date falls on this record's day, adding each dropped one to
 * filteredCount. getDetails creates the list on first use, so every method here works while
 * details is still null.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodOxygenData extends DailyRecord implements ListDeduplicator {
    public List<BloodOxygenDetail> details;
    public int allCount;
    public int currentCount;
    /**
     * Counts the samples applyDate has dropped; nothing resets it, so repeated calls keep adding
     * to it.
     */
    public int filteredCount = 0;
    public int startIndex;

    @Override // watchdata.DailyRecord
    public boolean isSameDate(Object obj) {
        // The cast throws ClassCastException when obj is another record type.
        BloodOxygenData other = (BloodOxygenData) obj;
        return this.year == other.year && this.month == other.month && this.day == other.day;
    }

    @Override // watchdata.DailyRecord
    public boolean isEmpty() {
        return getDetails().size() == 0;
    }

    @Override // watchdata.DailyRecord
    public Object applyDate(Date lastSampleDate) {
        // When two samples share a time of day, the one later in the list is kept; the result is
        // in ascending order of seconds since midnight.
        List<BloodOxygenDetail> list = deduplicateAndSort(getDetails());
        getDetails().clear();
        getDetails().addAll(list);
        if (lastSampleDate != null) {
            Calendar c = Calendar.getInstance();
            // year holds years after 2000, so 24 becomes 2024, and month is 1-based while
            // Calendar.MONTH is 0-based; the hour, minute and second still hold the current clock
            // time when isDifferentDay runs.
            c.set(Calendar.YEAR, this.year + 2000);
            c.set(Calendar.MONTH, this.month - 1);
            c.set(Calendar.DAY_OF_MONTH, this.day);
            if (!DailyRecord.isDifferentDay(c, lastSampleDate)) {
                // Same day: drop samples older than the given date
                ArrayList<BloodOxygenDetail> list2 = new ArrayList<>();
                for (BloodOxygenDetail record : getDetails()) {
                    c.set(Calendar.HOUR_OF_DAY, record.hour);
                    c.set(Calendar.MINUTE, record.minute);
                    c.set(Calendar.SECOND, record.second);
                    // Both sides are cut to whole seconds, so a sample in the same second as
                    // lastSampleDate is kept: with lastSampleDate at 10:15:30.800, a 10:15:30
                    // sample stays and a 10:15:29 sample is dropped.
                    if (lastSampleDate.getTime() / 1000 > c.getTimeInMillis() / 1000) {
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
        BloodOxygenData newData = (BloodOxygenData) newObj;
        // Appends without checking for duplicates; applyDate removes them later.
        getDetails().addAll(newData.getDetails());
    }

    @Override // watchdata.DailyRecord
    public boolean isIncomplete() {
        // Stays true while fewer samples have arrived than allCount, the total the record expects.
        return getDetails().size() < this.allCount;
    }

    public List<BloodOxygenDetail> getDetails() {
        if (this.details == null) {
            this.details = new ArrayList(0);
        }
        return this.details;
    }

    public String toString() {
        return new StringBuilder("YFWatchBloodOxygenData{year=").append(this.year).append(", month=").append(this.month).append(", day=").append(this.day).append(", boAllCount=").append(this.allCount).append(", boCurrentCount=").append(this.currentCount).append(", boStartIndex=").append(this.startIndex).append(", filteredCount=").append(this.filteredCount).append(", detailsList=").append(this.details).append('}').toString();
    }

    public static class BloodOxygenDetail implements TimedItem {
        public int hour;
        public int minute;
        public int second;
        public int value;

        @Override // watchdata.TimedItem
        public long getSortKey() {
            // Seconds since midnight, for example 10:15:30 gives 36000 + 900 + 30 = 36930.
            return ((((long) this.hour) * 3600) + (((long) this.minute) * 60) + ((long) this.second));
        }

        public String toString() {
            return new StringBuilder("YFWatchBloodOxygenDetailsData{hour=").append(this.hour).append(", min=").append(this.minute).append(", sec=").append(this.second).append(", boValue=").append(this.value).append('}').toString();
        }
    }
}
