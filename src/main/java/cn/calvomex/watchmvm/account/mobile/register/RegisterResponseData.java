/*
 * Registration reply code, or a local failure code from -1 to -3.
 */
package cn.calvomex.watchmvm.account.mobile.register;

import com.google.gson.annotations.SerializedName;

public class RegisterResponseData {
    @SerializedName("code")
    public int code;
}
