/*
 * Gson response for a dial query: a result code and the server records of the matching dials.
 */
package cn.calvomex.watchmvm.device.dial;

import com.google.gson.annotations.SerializedName;

public class QueryDialResponseData {
    public int code;

    @SerializedName("dial_info")
    public YFWatchDialInfoInServer[] dialInfoList;
}
