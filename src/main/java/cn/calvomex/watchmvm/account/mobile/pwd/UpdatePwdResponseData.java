/*
 * Reply to a password update, or a local failure code from -1 to -3.
 */
package cn.calvomex.watchmvm.account.mobile.pwd;

import com.google.gson.annotations.SerializedName;

public class UpdatePwdResponseData {
    @SerializedName("code")
    public int code;
}
