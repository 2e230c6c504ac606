/*
 * Reads the eight-byte start header of a workout session and orders headers by start time. parse
 * reads bytes from a given offset into the mode, version and six time fields. compareTo sorts
 * headers by year, then month, day, hour, minute and second.
 */
package watchdata;

import packet.PayloadUtil;

public class SportRecord implements Comparable<SportRecord> {
    public int day;
    public int hour;
    public int minute;
    public int month;
    public int second;
    public int sportDataVersion;
    public int sportMode;
    public int year;

    /**
     * Returns null when PayloadUtil.isOutOfRange reports fewer than eight usable bytes from start;
     * otherwise it reads the bytes in order as mode, version, year, month, day, hour, minute and
     * second.
     */
    public static SportRecord parse(byte[] data, int start) {
        if (PayloadUtil.isOutOfRange(data, start, 8)) {
            return null;
        }
        SportRecord record = new SportRecord();
        int pos = start + 1;
        // Java bytes are signed, so a byte above 127 is stored as a negative value; for example,
        // the byte 0xC8 becomes -56.
        record.sportMode = data[start];
        int pos2 = pos + 1;
        record.sportDataVersion = data[pos];
        int pos3 = pos2 + 1;
        record.year = data[pos2];
        int pos4 = pos3 + 1;
        record.month = data[pos3];
        int pos5 = pos4 + 1;
        record.day = data[pos4];
        int pos6 = pos5 + 1;
        record.hour = data[pos5];
        int pos7 = pos6 + 1;
        record.minute = data[pos6];
        record.second = data[pos7];
        return record;
    }

    public String toString() {
        StringBuilder d = new StringBuilder("YFWatchSportRecordData{sportMode=");
        d.append(this.sportMode);
        d.append(", sportDataVersion=");
        d.append(this.sportDataVersion);
        d.append(", year=");
        d.append(this.year);
        d.append(", month=");
        d.append(this.month);
        d.append(", day=");
        d.append(this.day);
        d.append(", hour=");
        d.append(this.hour);
        d.append(", min=");
        d.append(this.minute);
        d.append(", sec=");
        d.append(this.second);
        d.append('}');
        return d.toString();
    }

    @Override // java.lang.Comparable
    public int compareTo(SportRecord o) {
        int i = this.year;
        int i2 = o.year;
        if (i != i2) {
            return i - i2;
        }
        int i3 = this.month;
        int i4 = o.month;
        if (i3 != i4) {
            return i3 - i4;
        }
        int i5 = this.day;
        int i6 = o.day;
        if (i5 != i6) {
            return i5 - i6;
        }
        int i7 = this.hour;
        int i8 = o.hour;
        if (i7 != i8) {
            return i7 - i8;
        }
        int i9 = this.minute;
        int i10 = o.minute;
        if (i9 != i10) {
            return i9 - i10;
        }
        return this.second - o.second;
    }
}
