/*
 * Gson-mapped reply to the sport upload, holding only the server's numeric status code.
 */
package cn.calvomex.watchmvm.device.data.sport.upload;

import com.google.gson.annotations.SerializedName;

public class UploadSportValueResponseData {
    @SerializedName("code")
    public int code;
}
