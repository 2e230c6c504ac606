/*
 * Gson-mapped reply to a heart-rate upload, holding one numeric code.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

import com.google.gson.annotations.SerializedName;

public class UploadHeartRateValuesResponseData {
    @SerializedName("code")
    public int code;
}
