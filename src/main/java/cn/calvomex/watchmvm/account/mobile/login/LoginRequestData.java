/*
 * Login credentials as JSON; the password field is sent under the key "pwd", and Gson leaves out
 * null fields.
 */
package cn.calvomex.watchmvm.account.mobile.login;

import com.google.gson.annotations.SerializedName;

public class LoginRequestData {

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("mobile_region")
    public String mobileRegion;

    @SerializedName("pwd")
    public String password;

}
