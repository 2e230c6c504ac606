/*
 * One heart-rate sample for Gson: the rate and its time of day in seconds from midnight. It is
 * built either from a device detail or from values already in that form.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

import watchdata.HeartRateData;

import com.google.gson.annotations.SerializedName;

public class HeartRateRtData {
    @SerializedName("s")
    public int seconds;
    @SerializedName("v")
    public int value;

    public HeartRateRtData() {
    }

    @Override
    public String toString() {
        return "HeartRateRtData{" +
                "seconds=" + seconds +
                ", value=" + value +
                '}';
    }

    public HeartRateRtData(HeartRateData.HeartRateDetail detail) {
        this.value = detail.heartRate;
        // 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
        this.seconds = detail.hour * 3600 +
                detail.minute * 60 +
                detail.second;
    }

    /**
     * Takes seconds as given, with no check that it falls within one day.
     */
    public HeartRateRtData(int seconds, int value) {
        this.seconds = seconds;
        this.value = value;
    }
}
