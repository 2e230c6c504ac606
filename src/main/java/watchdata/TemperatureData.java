/*
 * Holds one day's temperature samples, dated by the inherited year, month and day, and is used by
 * WatchDataParser in the same order as the other daily types: merge, then isIncomplete against
 * allCount, then applyDate. applyDate removes duplicate times of day, sorts the samples and, when
 * the given date is on this record's day, drops earlier samples, counting each in filteredCount.
 * There is no lazy getter, so details must be set before isEmpty, applyDate, merge or isIncomplete
 * is called; a null list throws NullPointerException.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TemperatureData extends DailyRecord implements ListDeduplicator {
    public int allCount;
    public int currentCount;
    public List<TemperatureDetail> details;
    /**
     * Counts the samples applyDate has dropped; it keeps adding to it across calls.
     */
    public int filteredCount = 0;
    public int startIndex;

    @Override // watchdata.DailyRecord
    public boolean isSameDate(Object obj) {
        TemperatureData data = (TemperatureData) obj;
        return this.year == data.year && this.month == data.month && this.day == data.day;
    }

    @Override // watchdata.DailyRecord
    public boolean isEmpty() {
        return this.details.size() == 0;
    }

    @Override // watchdata.DailyRecord
    public Object applyDate(Date date) {
        // Keeps the later-listed sample for each repeated time of day and sorts ascending; it
        // fails with NullPointerException when details is null.
        List<TemperatureDetail> list = deduplicateAndSort(this.details);
        this.details.clear();
        this.details.addAll(list);
        if (date != null) {
            Calendar c = Calendar.getInstance();
            // The stored year counts from 2000 and the month is 1-based; the time fields hold the
            // current clock time until the loop sets them.
            c.set(Calendar.YEAR, this.year + 2000);
            c.set(Calendar.MONTH, this.month - 1);
            c.set(Calendar.DAY_OF_MONTH, this.day);
            if (!DailyRecord.isDifferentDay(c, date)) {
                ArrayList<TemperatureDetail> list2 = new ArrayList<>();
                for (TemperatureDetail detail : this.details) {
                    c.set(Calendar.HOUR_OF_DAY, detail.hour);
                    c.set(Calendar.MINUTE, detail.minute);
                    c.set(Calendar.SECOND, detail.second);
                    // Whole-second comparison: with date at 14:00:00.500, a 14:00:00 sample is
                    // kept and a 13:59:59 sample is counted and removed.
                    if (date.getTime() / 1000 > c.getTimeInMillis() / 1000) {
                        this.filteredCount++;
                    } else {
                        list2.add(detail);
                    }
                }
                this.details.clear();
                this.details.addAll(list2);
            }
        }
        return this;
    }

    @Override // watchdata.DailyRecord
    public void merge(Object newObj) {
        // Both lists must be non-null; entries are appended without a duplicate check.
        this.details.addAll(((TemperatureData) newObj).details);
    }

    @Override // watchdata.DailyRecord
    public boolean isIncomplete() {
        // True while fewer samples are held than allCount.
        return this.details.size() < this.allCount;
    }

    public String toString() {
        StringBuilder d = new StringBuilder("YFWatchTemperatureData{year=");
        d.append(this.year);
        d.append(", month=");
        d.append(this.month);
        d.append(", day=");
        d.append(this.day);
        d.append(", allCount=");
        d.append(this.allCount);
        d.append(", currentCount=");
        d.append(this.currentCount);
        d.append(", startIndex=");
        d.append(this.startIndex);
        d.append(", filteredCount=");
        d.append(this.filteredCount);
        d.append(", detailsList=");
        d.append(this.details);
        d.append('}');
        return d.toString();
    }

    public static class TemperatureDetail implements TimedItem {
        public int hour;
        public int minute;
        public int second;
        /**
         * The temperature is a float, unlike the int values of the other sample types.
         */
        public float temperature;

        @Override // watchdata.TimedItem
        public long getSortKey() {
            // Seconds since midnight; for example 14:00:00 gives 50400.
            return ((((long) this.hour) * 3600) + (((long) this.minute) * 60) + ((long) this.second));
        }

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchTemperatureDetail{hour=");
            d.append(this.hour);
            d.append(", min=");
            d.append(this.minute);
            d.append(", sec=");
            d.append(this.second);
            d.append(", temperature=");
            d.append(this.temperature);
            d.append('}');
            return d.toString();
        }
    }
}
