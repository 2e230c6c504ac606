/*
 * Daily blood-oxygen maximum and minimum, whose setters return the same object so the day
 * constructor can chain them.
 */
package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import com.google.gson.annotations.SerializedName;

public class BloodOxygenSData {
    @SerializedName("max")
    public int max;
    @SerializedName("min")
    public int min;

    public BloodOxygenSData setMax(int max) {
        this.max = max;
        return this;
    }

    public BloodOxygenSData setMin(int min) {
        this.min = min;
        return this;
    }

    @Override
    public String toString() {
        return "BloodOxygenSData{" +
                "max=" + max +
                ", min=" + min +
                '}';
    }
}
