/*
 * One temperature reading at an offset in seconds, serialized under s and v.
 */
package cn.calvomex.watchmvm.device.data.health.temperature;

import com.google.gson.annotations.SerializedName;

import watchdata.TemperatureData;

public class TemperatureRtData {
    @SerializedName("s")
    public int seconds;

    @SerializedName("v")
    public float value;

    public TemperatureRtData(TemperatureData.TemperatureDetail detail) {
        value = detail.temperature;
        // Hour, minute and second fold into seconds, so 8:30:15 becomes 30615.
        seconds = detail.hour * 3600 + detail.minute * 60 + detail.second;
    }

    @Override
    public String toString() {
        return "TemperatureRtData{" +
                "seconds=" + seconds +
                ", value=" + value +
                '}';
    }

    /**
     * Used by addToday, which sets the fields directly.
     */
    public TemperatureRtData() {
    }
}
