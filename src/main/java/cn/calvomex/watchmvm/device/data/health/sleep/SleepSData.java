/*
 * Per-day sleep totals in seconds for awake, light and deep time; the SleepDayData constructor
 * fills them from minute counts times 60.
 */
package cn.calvomex.watchmvm.device.data.health.sleep;

import com.google.gson.annotations.SerializedName;

public class SleepSData {
    @SerializedName("awake")
    public int awake;
    @SerializedName("light")
    public int light;
    @SerializedName("deep")
    public int deep;

    @Override
    public String toString() {
        return "SleepSData{" +
                "awake=" + awake +
                ", light=" + light +
                ", deep=" + deep +
                '}';
    }
}
