/*
 * Response model that exposes the user_avatar JSON field, mapped by Gson, as its data.
 */
package cn.calvomex.watchmvm.network;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import com.google.gson.annotations.SerializedName;

public class AvatarUploadRes extends BaseDataResponse<String> {
    @SerializedName("user_avatar")
    public String avatar;

    @Override
    public String getData() {
        return avatar;
    }
}
