package cn.calvomex.watchmvm.device.data.agps;

import fb.b_2;

public class QueryAgpsResponseData
{
    /**
     * Zero means success; callers reject any other value.
     */
    @b_2("code")
    public int code;

    @b_2("mod_time")
    public String modTime;

    @b_2("agps_file_url")
    public String agpsFileUrl;
}
