package cn.calvomex.watchmvm.device.data.health.sleep;

import json.JsonKey;

/**
 * Sleep totals for the day, in seconds.
 */
public class SleepSData {
    @JsonKey("awake")
    public int awake;
    @JsonKey("light")
    public int light;
    @JsonKey("deep")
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
