/*
 * JSON body for a password update; the new password goes out under "new_pwd", alongside the SMS
 * captcha and its receipt.
 */
package cn.calvomex.watchmvm.account.mobile.pwd;

import com.google.gson.annotations.SerializedName;

public class UpdatePwdRequestData {

    @SerializedName("mobile_region")
    public String mobileRegion;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("new_pwd")
    public String pwd;

    @SerializedName("sms_captcha")
    public String smsCaptcha;

    @SerializedName("receipt")
    public String receipt;
}
