package cn.calvomex.watchmvm.device.data.health.sleep;

import json.JsonKey;

/**
 * Upload result holding only the server code.
 */
public class UploadSleepValuesResponseData {
    @JsonKey("code")
    public int code;
}
