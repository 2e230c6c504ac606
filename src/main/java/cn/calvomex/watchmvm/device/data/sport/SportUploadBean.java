/*
 * Gson request body bundling a user's sport records and GPS data under the sport_data and
 * location_data keys.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportUploadBean {
    @SerializedName("user_id")
    public Long userId;
    @SerializedName("sport_data")
    public List<SportInfo> list;
    @SerializedName("location_data")
    public List<SportGpsUploadBean> gps;
}
