package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import watchdata.SportData;

public class SportGpsInfo {

    /**
     * Watch timestamps count seconds from this base; adding it gives Unix seconds, and the sum is
     * multiplied by 1000 for Date.
     */
    private static final long SECS = 946656000L;
    private static final long ONE_DAY_SEC = 24L * 60 * 60;

    public SportGpsInfo() {
    }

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

    private static SportGpsInfo buildEntity(int type, SportData.GpsInfo in) {
        final Date date = new Date((SECS + in.timestamp) * 1000);
        final SportGpsInfo info = new SportGpsInfo();
        info.altitude = in.altitude;
        info.lat = in.latitude;
        info.lng = in.longitude;
        final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        info.date = f.format(date);
        // Takes seconds-of-day from the raw watch count, which works only because the base is a
        // whole number of days from the Unix epoch in the watch's time frame; the date above is
        // formatted in that same UTC+8 frame, so the two agree.
        info.time = (int) (in.timestamp % ONE_DAY_SEC);
        info.mode = type;
        return info;
    }

    /**
     * Builds one entry for each GPS detail, converting each detail's own watch sport type to a
     * server mode, and keeps points at 0,0.
     */
    public static ArrayList<SportGpsInfo> buildList(SportData data) {
        final ArrayList<SportGpsInfo> out = new ArrayList<>();
        SportData.SportInfoDetails gps = null;
        for (final SportData.SportInfoDetails i : data.getDetails()) {
            if (i.info instanceof SportData.GpsInfo) {
                gps = i;
                final SportData.GpsInfo in = (SportData.GpsInfo) gps.info;
                final SportGpsInfo info = buildEntity(SportDataHelper.type2Net(i.sportType), in);
                out.add(info);
            }
        }
        return out;
    }
}
