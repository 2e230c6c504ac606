package cn.calvomex.watchmvm.device.data.sport;

import fb.b_2;

/**
 * start_time and end_time are integers, unlike the string times in SportDateReq, and sit next to
 * separate date fields.
 */
public class SportGpsReq {
    @b_2("user_id")
    public long userId;

    @b_2("sport_mode")
    public int sportMode;

    @b_2("start_date")
    public String startDate;

    @b_2("end_date")
    public String endDate;

    @b_2("start_time")
    public int startTime;

    @b_2("end_time")
    public int endTime;
}
