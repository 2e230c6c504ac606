/*
 * Collects the heart-rate points recorded during one sport session into a Gson-shaped day. The
 * session record supplies the date and a sport mode converted by SportDataHelper.type2Net. Each
 * heart-rate detail becomes a point timed in seconds within the day. isHadData reports whether any
 * point was found.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

import cn.calvomex.watchmvm.device.data.health.HealthData;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;

import watchdata.SportData;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class HeartRateOnlyDayData implements HealthData {
    @SerializedName("date")
    public String date;

    @SerializedName("sport_mode")
    public int mode;

    @SerializedName("rt_data")
    public List<HeartRateRtData> rtData = new LinkedList<>();


    /**
     * Seconds in one day, 86400.
     */
    private static final long ONE_DAY_SEC = 60 * 60 * 24;
    private static final long SECS = 946656000L;

    public HeartRateOnlyDayData() {
    }

    @Override
    public String getDate() {
        return date;
    }

    public boolean isHadData() {
        return !rtData.isEmpty();
    }

    @Override
    public String toString() {
        return "HeartRateDayData{" +
                "date='" + date + '\'' +
                ", rtData=" + rtData +
                '}';
    }

    public HeartRateOnlyDayData(SportData data) {
        // Without a record, date stays null and mode stays 0.
        if (data.record != null) {
            this.date = String.format(
                    Locale.ROOT,
                    "%04d-%02d-%02d",
                    data.record.year + 2000,
                    data.record.month,
                    data.record.day
            );

            mode = SportDataHelper.type2Net(data.record.sportMode);
        }

        for (SportData.SportInfoDetails detail : data.getDetails()) {
            // entries of type 179 carry heart-rate info
            if (detail.sportType == 179) {
                // Type-179 entries whose info is of some other class are skipped.
                if (detail.info instanceof SportData.HeartRateInfo) {
                    SportData.HeartRateInfo heartRateInfo = (SportData.HeartRateInfo) detail.info;
                    // The remainder keeps only the time within the day: a timestamp of 90061 gives
                    // 3661, that is 1:01:01.
                    long timestamp = heartRateInfo.timestamp % ONE_DAY_SEC;
                    rtData.add(new HeartRateRtData((int) timestamp, heartRateInfo.hrValue));
                }
            }
        }
    }
}
