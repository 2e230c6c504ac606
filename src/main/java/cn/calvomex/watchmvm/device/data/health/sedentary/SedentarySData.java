/*
 * Sedentary summary entry, mapped from the JSON keys max and min.
 */
package cn.calvomex.watchmvm.device.data.health.sedentary;

import com.google.gson.annotations.SerializedName;

public class SedentarySData {
    @SerializedName("max")
    public int max;

    @SerializedName("min")
    public int min;
}
