package cn.calvomex.watchmvm.device.data.health;

import fb.b_2;

public class HealthDataRequest
{
    /**
     * Sent as-is; the helper does not check the time format.
     */
    @b_2("start_time")
    public String startTime;

    @b_2("end_time")
    public String endTime;

    @b_2("user_id")
    public long uid;
}
