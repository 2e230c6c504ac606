package cn.calvomex.watchmvm.device.data.health.newest;

import json.JsonKey;

/**
 * Request body for the newest health records of one user; each DataType field is an int flag per
 * data type, serialized under its JsonKey.
 */
public class QueryHealthNewestRequestData {
    @JsonKey("user_id")
    public long userId;
    @JsonKey("data_type")
    public DataType dataType = new DataType();

    public static class DataType {
        @JsonKey("blood_oxygen")
        public int bloodOxygen;
        @JsonKey("heart_rate")
        public int heartRate;
        @JsonKey("sleep")
        public int sleep;
        @JsonKey("temperature")
        public int temperature;
        @JsonKey("sedentary")
        public int sedentary;

        @JsonKey("all")
        public int all;
    }
}
