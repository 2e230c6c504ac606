/*
 * One timed sedentary sample, read from the short JSON keys s and v.
 */
package cn.calvomex.watchmvm.device.data.health.sedentary;

import com.google.gson.annotations.SerializedName;

public class SedentaryRtData {
    @SerializedName("s")
    public int seconds;

    @SerializedName("v")
    public int value;
}
