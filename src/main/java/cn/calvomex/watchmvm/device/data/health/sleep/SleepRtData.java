/*
 * One sleep stage change: its start offset in seconds and the watch's quality code, serialized
 * under s and t.
 */
package cn.calvomex.watchmvm.device.data.health.sleep;

import com.google.gson.annotations.SerializedName;

import watchdata.SleepData;

public class SleepRtData {
    @SerializedName("s")
    public int seconds;
    @SerializedName("t")
    public int value;

    public SleepRtData() {
    }

    @Override
    public String toString() {
        return "SleepRtData{" +
                "seconds=" + seconds +
                ", value=" + value +
                '}';
    }

    public SleepRtData(SleepData.SleepDetail sd) {
        // The watch sleepTime is in minutes, so 90 becomes 5400 seconds; the quality code is
        // copied unchanged.
        seconds = sd.sleepTime * 60;
        value = sd.sleepQuality;
    }
}
