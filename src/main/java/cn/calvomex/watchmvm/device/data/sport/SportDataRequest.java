/*
 * Request body for querySport: the numeric user id, a sport mode, and start and end times sent as
 * strings.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

public class SportDataRequest {
    @SerializedName("user_id")
    public long uid;

    @SerializedName("sport_mode")
    public int mode;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;
}
