package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import fb.b_2;

import java.util.List;

/**
 * Result is data; it may be null when sport_heart_rate_data is missing.
 */
public class SportHrRes extends BaseDataResponse<List<SportHrRes.SportHr>> {

    @b_2("sport_heart_rate_data")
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
        @b_2("sport_mode")
        public int sportMode;

        @b_2("record_date")
        public String date;

        @b_2("record_time")
        public int time;

        @b_2("heart_rate")
        public int hr;

        /**
         * The key "mac_watcn" must match the server's field name exactly or mac stays null.
         */
        @b_2("mac_watcn")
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
