/*
 * One blood-oxygen sample as Gson writes it: the value and its time of day in seconds from
 * midnight.
 */
package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import watchdata.BloodOxygenData;

import com.google.gson.annotations.SerializedName;

public class BloodOxygenRtData {
    @SerializedName("s")
    public int seconds;
    @SerializedName("v")
    public int value;

    public BloodOxygenRtData() {
    }

    @Override
    public String toString() {
        return "BloodOxygenRtData{" +
                "seconds=" + seconds +
                ", value=" + value +
                '}';
    }

    public BloodOxygenRtData(BloodOxygenData.BloodOxygenDetail detail) {
        this.value = detail.value;
        // Hour, minute and second fold into one count, so 1:02:03 becomes 3723.
        this.seconds = detail.hour * 3600 +
                detail.minute * 60 +
                detail.second;
    }
}
