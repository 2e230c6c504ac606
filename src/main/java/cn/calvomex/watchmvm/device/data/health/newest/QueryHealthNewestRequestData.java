package cn.calvomex.watchmvm.device.data.health.newest;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the newest health records of one user; each DataType field is an int flag per
 * data type, serialized under its JsonKey.
 */
public class QueryHealthNewestRequestData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("data_type")
    public DataType dataType = new DataType();

    public static class DataType {
        @SerializedName("blood_oxygen")
        public int bloodOxygen;
        @SerializedName("heart_rate")
        public int heartRate;
        @SerializedName("sleep")
        public int sleep;
        @SerializedName("temperature")
        public int temperature;
        @SerializedName("sedentary")
        public int sedentary;

        @SerializedName("all")
        public int all;
    }
}
