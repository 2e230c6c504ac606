package cn.calvomex.watchmvm.device.data.health.temperature;

import json.JsonKey;

/**
 * Daily temperature extremes; each setter returns this so calls can be chained.
 */
public class TemperatureSData {
    @JsonKey("max")
    public float max;

    @JsonKey("min")
    public float min;

    public TemperatureSData setMax(float max) {
        this.max = max;
        return this;
    }

    public TemperatureSData setMin(float min) {
        this.min = min;
        return this;
    }

    @Override
    public String toString() {
        return "TemperatureSData{" +
                "max=" + max +
                ", min=" + min +
                '}';
    }
}
