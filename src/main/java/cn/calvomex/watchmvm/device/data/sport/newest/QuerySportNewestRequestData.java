/*
 * Gson request body asking for a user's newest records of one sport mode.
 */
package cn.calvomex.watchmvm.device.data.sport.newest;

import com.google.gson.annotations.SerializedName;

public class QuerySportNewestRequestData {
    @SerializedName("sport_mode")
    public int sportMode;
    @SerializedName("user_id")
    public long userId;
}
