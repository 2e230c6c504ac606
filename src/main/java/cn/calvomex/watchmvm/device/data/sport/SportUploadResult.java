/*
 * Gson-mapped upload reply carrying only the server's numeric result code.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

public class SportUploadResult {
    @SerializedName("code")
    public int code;
}
