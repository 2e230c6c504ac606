package cn.calvomex.watchmvm.device.data.sport;

import fb.b_2;

public class SportDateReq {
    @b_2("sport_mode")
    public int sportMode;

    @b_2("start_time")
    public String startTime;

    @b_2("end_time")
    public String endTime;

    @b_2("user_id")
    public long userId;

    @Override
    public String toString() {
        return "SportDateReq{" +
                "sportMode=" + sportMode +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", userId=" + userId +
                '}';
    }
}
