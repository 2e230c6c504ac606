/*
 * Request body for querySportDate, which Gson serializes from the fields under snake_case keys.
 * toString prints all four fields and plays no part in the JSON.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

public class SportDateReq {
    @SerializedName("sport_mode")
    public int sportMode;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("user_id")
    public long userId;

    @Override
    public String toString() {
        return "SportDateReq{" +
                "sportMode=" + sportMode +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", userId=" + userId +
                '}';
    }
}
