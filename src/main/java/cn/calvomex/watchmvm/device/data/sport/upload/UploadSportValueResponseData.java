package cn.calvomex.watchmvm.device.data.sport.upload;

import serialization.JsonName;

/**
 * Upload reply; only the status code is read.
 */
public class UploadSportValueResponseData {
    @JsonName("code")
    public int code;
}
