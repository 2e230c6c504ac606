/*
 * Reads only the code field of a server reply: 0 means success, and 301 is what HttpPostJsonClient
 * treats as an invalid token.
 */
package cn.calvomex.watchmvm.network;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class OnlyCodeRes implements BaseResponse {
    @SerializedName("code")
    public int code;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }
}
