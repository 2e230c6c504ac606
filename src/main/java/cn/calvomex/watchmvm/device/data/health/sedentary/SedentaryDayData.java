/*
 * Gson-mapped sedentary record for one date, holding timed samples and summary entries; getDate
 * exposes the date through the shared HealthData interface.
 */
package cn.calvomex.watchmvm.device.data.health.sedentary;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SedentaryDayData implements HealthData {
    @SerializedName("date")
    public String date;
    @SerializedName("rt_data")
    public List<SedentaryRtData> rtData;
    @SerializedName("s_data")
    public List<SedentarySData> sData;

    @Override
    public String getDate() {
        return date;
    }
}
