/*
 * Reply of the agps query as Gson parses it: status code, mod_time string and agps_file_url for
 * download.
 */
package cn.calvomex.watchmvm.device.data.agps;

import com.google.gson.annotations.SerializedName;

public class QueryAgpsResponseData
{
    @SerializedName("code")
    public int code;

    @SerializedName("mod_time")
    public String modTime;

    @SerializedName("agps_file_url")
    public String agpsFileUrl;
}
