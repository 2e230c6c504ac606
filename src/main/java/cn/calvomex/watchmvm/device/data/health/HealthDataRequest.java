/*
 * Gson body for the health download calls, sent as start_time, end_time and user_id.
 */
package cn.calvomex.watchmvm.device.data.health;

import com.google.gson.annotations.SerializedName;

public class HealthDataRequest
{
    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("user_id")
    public long uid;
}
