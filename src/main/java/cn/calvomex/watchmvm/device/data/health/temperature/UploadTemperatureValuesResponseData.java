package cn.calvomex.watchmvm.device.data.health.temperature;

import json.JsonKey;

public class UploadTemperatureValuesResponseData {
    @JsonKey("code")
    public int code;
}
