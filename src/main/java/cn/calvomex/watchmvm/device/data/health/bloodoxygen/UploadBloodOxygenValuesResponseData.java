/*
 * Gson-mapped reply to a blood-oxygen upload, holding one numeric code.
 */
package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import com.google.gson.annotations.SerializedName;

public class UploadBloodOxygenValuesResponseData {
    @SerializedName("code")
    public int code;
}
