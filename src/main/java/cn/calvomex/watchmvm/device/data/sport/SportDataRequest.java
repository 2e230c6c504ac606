package cn.calvomex.watchmvm.device.data.sport;

import fb.b_2;

/**
 * Body for the per-date detail query; user_id and sport_mode are sent even when left at 0.
 */
public class SportDataRequest {
    @b_2("user_id")
    public long uid;

    @b_2("sport_mode")
    public int mode;

    @b_2("start_time")
    public String startTime;

    @b_2("end_time")
    public String endTime;
}
