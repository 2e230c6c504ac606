/*
 * Request body for queryGps and querySportHr. The dates are strings while start_time and end_time
 * are ints, unlike SportDataRequest, where both times are strings.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

public class SportGpsReq {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("sport_mode")
    public int sportMode;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("start_time")
    public int startTime;

    @SerializedName("end_time")
    public int endTime;
}
