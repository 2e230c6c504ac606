package cn.calvomex.watchmvm.device.data.health.sedentary;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import json.JsonKey;

import java.util.List;

/**
 * One day of sedentary data; date is the day key returned by getDate.
 */
public class SedentaryDayData implements HealthData {
    @JsonKey("date")
    public String date;
    @JsonKey("rt_data")
    public List<SedentaryRtData> rtData;
    @JsonKey("s_data")
    public List<SedentarySData> sData;

    @Override
    public String getDate() {
        return date;
    }
}
