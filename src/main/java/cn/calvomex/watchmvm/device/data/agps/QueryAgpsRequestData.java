package cn.calvomex.watchmvm.device.data.agps;

import fb.b_2;

public class QueryAgpsRequestData
{
    /**
     * JSON key is user_id.
     */
    @b_2("user_id")
    public long userId;
}
