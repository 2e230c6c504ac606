/*
 * Gson-mapped response holding a result code and at most one day record per health type. getAll
 * gathers whichever of the five records are present into one list of HealthData, so callers can
 * treat them alike through getDate.
 */
package cn.calvomex.watchmvm.device.data.health.newest;

import cn.calvomex.watchmvm.device.data.health.HealthData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.sedentary.SedentaryDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QueryHealthNewestResponseData {
    @SerializedName("code")
    public int code;
    @SerializedName("blood_oxygen_data")
    public BloodOxygenDayData boData;
    @SerializedName("heart_rate_data")
    public HeartRateDayData hrData;
    @SerializedName("sedentary_data")
    public SedentaryDayData sedentaryData;
    @SerializedName("sleep_data")
    public SleepDayData sleepData;
    @SerializedName("temperature_data")
    public TemperatureDayData tempData;

    /**
     * The list order is fixed: heart rate, blood oxygen, temperature, sleep, sedentary. Null
     * records are skipped, so a response with no data gives an empty list, not nulls.
     */
    public List<HealthData> getAll() {
        List<HealthData> list = new ArrayList<>(5);
        if (hrData != null) list.add(hrData);
        if (boData != null) list.add(boData);
        if (tempData != null) list.add(tempData);
        if (sleepData != null) list.add(sleepData);
        if (sedentaryData != null) list.add(sedentaryData);
        return list;
    }
}
