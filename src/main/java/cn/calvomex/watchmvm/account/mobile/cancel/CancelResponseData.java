/*
 * Server reply to a logoff request, read through the shared response interface.
 */
package cn.calvomex.watchmvm.account.mobile.cancel;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CancelResponseData implements BaseResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @Override
    public boolean isSuccess() {
        // Zero is success, so the local codes -1, -2 and -3 set by CancelViewModel all count as
        // failures.
        return (code == 0);
    }

    @Override
    public boolean judgeTokenInvalid() {
        return (code == 301);
    }
}
