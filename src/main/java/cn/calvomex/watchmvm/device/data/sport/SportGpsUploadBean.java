/*
 * Turns the GPS samples in a watch SportData into location upload points. Each point carries
 * coordinates, a date string, seconds of day, a sport mode and a watch MAC. The public from walks
 * the record's details, converts each GpsInfo through the private from, stamps the given mode and
 * MAC, and drops points at exactly 0,0. ComparatorImpAsc orders points by date, then by time.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import watchdata.SportData;

public class SportGpsUploadBean {

    /**
     * Added to the watch timestamp, a count of seconds, to give epoch seconds; the sum is
     * multiplied by 1000 for Date's milliseconds.
     */
    private static final long SECS = 946656000L;
    private static final long ONE_DAY_SEC = 24L * 60 * 60;

    @SerializedName("altitude")
    public long altitude;

    @SerializedName("lat")
    public float lat;

    @SerializedName("lng")
    public float lng;

    @SerializedName("record_date")
    public String date;

    @SerializedName("record_time")
    public int time;

    @SerializedName("sport_mode")
    public int mode;

    @SerializedName("mac_watch")
    public String mac;

    @Override
    public String toString() {
        return "SportGpsUploadBean{" +
                "altitude=" + altitude +
                ", lat=" + lat +
                ", lng=" + lng +
                ", date='" + date + '\'' +
                ", time=" + time +
                ", mode=" + mode +
                ", mac='" + mac + '\'' +
                '}';
    }

    /**
     * Date in the watch count's own UTC+8 base (matching SECS), time as seconds of day
     * from the watch count.
     */
    private static SportGpsUploadBean from(int type, SportData.GpsInfo in) {
        final Date date = new Date((SECS + in.timestamp) * 1000);
        final SportGpsUploadBean info = new SportGpsUploadBean();
        info.altitude = in.altitude;
        info.lat = in.latitude;
        info.lng = in.longitude;
        final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        info.date = f.format(date);
        // For example, a timestamp of 90061 gives 90061 % 86400 = 3661, which is 01:01:01.
        info.time = (int) (in.timestamp % ONE_DAY_SEC);
        info.mode = type;
        return info;
    }

    public static class ComparatorImpAsc implements Comparator<SportGpsUploadBean> {

        @Override
        public int compare(SportGpsUploadBean r1, SportGpsUploadBean r2) {
            // yyyy-MM-dd strings have a fixed width, so string order matches date order; on equal
            // dates, seconds of day decide.
            final int c = r1.date.compareTo(r2.date);
            if (c == 0) {
                final int ct = r1.time - r2.time;
                // Reduces the difference to -1, 0 or 1.
                return Integer.compare(ct, 0);
            } else {
                return c;
            }
        }
    }

    /**
     * Points keep the order of data.getDetails(), with no sorting here, and every point gets the
     * same type and mac as passed in.
     */
    public static ArrayList<SportGpsUploadBean> from(SportData data, int type, String mac) {
        final ArrayList<SportGpsUploadBean> out = new ArrayList<>();
        SportData.SportInfoDetails gps = null;
        for (final SportData.SportInfoDetails i : data.getDetails()) {
            if (i.info instanceof SportData.GpsInfo) {
                gps = i;
                final SportData.GpsInfo in = (SportData.GpsInfo) gps.info;
                final SportGpsUploadBean info = from(type, in);
                info.mac = mac;
                // Only a sample with both coordinates exactly 0 is dropped; a single zero
                // coordinate is kept.
                if (info.lat == 0 && info.lng == 0) {
                    // no position, skip
                } else {
                    out.add(info);
                }
            }
        }
        return out;
    }
}
