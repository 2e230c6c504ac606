package cn.calvomex.watchmvm.device.data.health.temperature;

import com.google.gson.annotations.SerializedName;

/**
 * Daily maximum and minimum temperature; the setters return this so calls chain, as in the
 * TemperatureDayData constructor.
 */
public class TemperatureSData {
    @SerializedName("max")
    public float max;

    @SerializedName("min")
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
