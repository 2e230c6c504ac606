/*
 * Request body for updateGps: the numeric user id plus the GPS points under location_data.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportGpsUploadReq {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("location_data")
    public List<SportGpsUploadBean> list;
}
