package cn.calvomex.watchmvm.device.data.health.sedentary;

import json.JsonKey;

/**
 * Daily max and min for sedentary data.
 */
public class SedentarySData {
    @JsonKey("max")
    public int max;

    @JsonKey("min")
    public int min;
}
