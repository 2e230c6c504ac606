/*
 * Login reply holding a code, a token and the user's base info, which Gson fills from the keys the
 * annotations name.
 */
package cn.calvomex.watchmvm.account.mobile.login;

import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;

import com.google.gson.annotations.SerializedName;

public class LoginResponseData {

    @SerializedName("code")
    public int code;

    /**
     * Stays null in the replies built locally for the -1, -2 and -3 cases.
     */
    @SerializedName("token")
    public String token;

    @SerializedName("u_base_info")
    public UserBaseInfo userBaseInfo;

    @Override
    public String toString() {
        return "LoginResponseData{" +
                "code=" + code +
                ", token='" + token + '\'' +
                ", userBaseInfo=" + userBaseInfo +
                '}';
    }
}
