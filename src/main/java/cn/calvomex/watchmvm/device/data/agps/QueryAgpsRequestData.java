/*
 * Gson request body carrying the user id as user_id for the agps query.
 */
package cn.calvomex.watchmvm.device.data.agps;

import com.google.gson.annotations.SerializedName;

public class QueryAgpsRequestData
{
    @SerializedName("user_id")
    public long userId;
}
