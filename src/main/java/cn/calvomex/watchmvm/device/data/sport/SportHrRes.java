/*
 * Reply to querySportHr, with heart-rate samples under sport_heart_rate_data. Each sample has a
 * sport mode, a date, a seconds-of-day time, a rate and a watch MAC read from the mac_watcn key.
 * getData returns that list, which is null when the key is absent. The outer toString also prints
 * code, inherited from BaseDataResponse.
 */
package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportHrRes extends BaseDataResponse<List<SportHrRes.SportHr>> {

    @SerializedName("sport_heart_rate_data")
    public List<SportHr> data;

    @Override
    public List<SportHr> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SportHrRes{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class SportHr {
        @SerializedName("sport_mode")
        public int sportMode;

        @SerializedName("record_date")
        public String date;

        @SerializedName("record_time")
        public int time;

        @SerializedName("heart_rate")
        public int hr;

        @SerializedName("mac_watcn")
        public String mac;

        @Override
        public String toString() {
            return "SportHr{" +
                    "hr=" + hr +
                    ", mac='" + mac + '\'' +
                    ", date='" + date + '\'' +
                    ", time=" + time +
                    ", sportMode=" + sportMode +
                    '}';
        }
    }

}
