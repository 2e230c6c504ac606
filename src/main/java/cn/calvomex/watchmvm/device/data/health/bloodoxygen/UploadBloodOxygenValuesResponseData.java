package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import json.SerializedName;

/**
 * Server reply to an upload, holding only its status code.
 */
public class UploadBloodOxygenValuesResponseData {
    @SerializedName("code")
    public int code;
}
