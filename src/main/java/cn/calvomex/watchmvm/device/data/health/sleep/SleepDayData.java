/*
 * Sleep record for one date, either filled by Gson or built from a watch SleepData. The converting
 * constructor copies every stage change into rtData and sums one summary entry of deep, light and
 * awake totals in seconds.
 */
package cn.calvomex.watchmvm.device.data.health.sleep;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import watchdata.SleepData;

public class SleepDayData implements HealthData {
    @SerializedName("date")
    public String date;
    @SerializedName("rt_data")
    public List<SleepRtData> rtData;
    @SerializedName("s_data")
    public List<SleepSData> sData;

    public SleepDayData() {
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "SleepDayData{" + "date='" + date + '\'' + ", rtData=" + rtData + ", sData=" + sData + '}';
    }

    public SleepDayData(SleepData sleep) {
        // The watch year is an offset from 2000, so year 23, month 5, day 9 becomes "2023-05-09".
        date = String.format(Locale.ROOT, "%04d-%02d-%02d", (2000 + sleep.year), sleep.month, sleep.day);

        int awakeDuration = 0;
        rtData = new LinkedList<>();
        sData = new LinkedList<>();

        List<SleepData.SleepDetail> detailList = sleep.getDetailList();
        int size = detailList.size();
        for (int i = 0; i < size; i++) {
            SleepData.SleepDetail item = detailList.get(i);
            rtData.add(new SleepRtData(item));

            // Each detail except the last, when its quality is neither 2 nor 3, adds the minutes
            // until the next detail to awakeDuration; the last detail has no successor to measure
            // against.
            if (i != size - 1 && item.sleepQuality != 3 && item.sleepQuality != 2) {
                int startTime = item.sleepTime;
                int endTime = detailList.get(i + 1).sleepTime;
                // A next time earlier than the start is taken as the next day, so 1440 minutes are
                // added; start 1430 and next 20 become 1430 to 1460, which is 30 minutes.
                while (endTime < startTime) {
                    endTime += 1440;
                }
                awakeDuration += endTime - startTime;
            }
        }
        SleepSData sData = new SleepSData();
        // The watch durations are in minutes and are stored as seconds, so 7 deep-sleep minutes
        // give 420.
        sData.deep = sleep.deepSleepDuration * 60;
        sData.light = sleep.lightSleepDuration * 60;
        sData.awake = awakeDuration * 60;
        this.sData.add(sData);
    }
}
