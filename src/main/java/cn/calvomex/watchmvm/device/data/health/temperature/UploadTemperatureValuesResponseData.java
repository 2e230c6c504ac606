package cn.calvomex.watchmvm.device.data.health.temperature;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped temperature upload result carrying only the response code.
 */
public class UploadTemperatureValuesResponseData {
    @SerializedName("code")
    public int code;
}
