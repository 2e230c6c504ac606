/*
 * Daily heart-rate maximum and minimum, whose setters return the same object so the day
 * constructor can chain them.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

import com.google.gson.annotations.SerializedName;

public class HeartRateSData {
    @SerializedName("max")
    public int max;
    @SerializedName("min")
    public int min;

    public HeartRateSData setMax(int max) {
        this.max = max;
        return this;
    }

    public HeartRateSData setMin(int min) {
        this.min = min;
        return this;
    }

    @Override
    public String toString() {
        return "HeartRateSData{" +
                "max=" + max +
                ", min=" + min +
                '}';
    }
}
