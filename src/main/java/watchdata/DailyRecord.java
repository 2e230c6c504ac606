package watchdata;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base for one day of watch data; year, month and day are compared field by field, and year is
 * stored as an offset from 2000 by the subclasses.
 */
public abstract class DailyRecord<T> implements Comparable {
    public int year;
    public int month;
    public int day;

    public abstract boolean isSameDate(T t);

    public boolean isEmpty() {
        return false;
    }

    public T applyDate(Date date) {
        return (T) this;
    }

    public abstract void merge(T t);

    public abstract boolean isIncomplete();

    /**
     * Start of the local day containing the given time in the default zone, minus the raw offset;
     * two instants map to different values when they fall on different local calendar days.
     */
    public static long getDayOffset(long time) {
        return (((time + TimeZone.getDefault().getOffset(time)) / 86400000L) * 86400000L) - TimeZone.getDefault().getRawOffset();
    }

    public static boolean isDifferentDay(Calendar c, Date date) {
        long startDate = c.getTimeInMillis();
        long endDate = date.getTime();
        long diff = Math.abs(startDate - endDate);
        // Instants a full day or more apart are always different days, whatever the zone offsets.
        if (diff >= 86400000) {
            return true;
        }
        return getDayOffset(startDate) != getDayOffset(endDate);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        DailyRecord other = (DailyRecord) o;
        int i = this.year;
        int i2 = other.year;
        if (i != i2) {
            return i - i2;
        }
        int i3 = this.month;
        int i4 = other.month;
        if (i3 != i4) {
            return i3 - i4;
        }
        int i5 = this.day;
        int i6 = other.day;
        if (i5 != i6) {
            return i5 - i6;
        }
        return 0;
    }
}
