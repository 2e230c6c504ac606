package cn.calvomex.watchmvm.device.data.health.sedentary;

import json.JsonKey;

/**
 * One sedentary sample, keyed by seconds within the day.
 */
public class SedentaryRtData {
    @JsonKey("s")
    public int seconds;

    @JsonKey("v")
    public int value;
}
