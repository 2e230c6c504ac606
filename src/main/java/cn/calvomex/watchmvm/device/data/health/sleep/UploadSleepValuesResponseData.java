package cn.calvomex.watchmvm.device.data.health.sleep;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped sleep upload result carrying only the response code.
 */
public class UploadSleepValuesResponseData {
    @SerializedName("code")
    public int code;
}
