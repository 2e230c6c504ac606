/*
 * JSON body for registration: mobile number and region, the password under "pwd", and the SMS
 * captcha with its receipt.
 */
package cn.calvomex.watchmvm.account.mobile.register;

import com.google.gson.annotations.SerializedName;

public class RegisterRequestData {
    @SerializedName("mobile_region")
    public String mobileRegion;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("pwd")
    public String pwd;

    @SerializedName("sms_captcha")
    public String smsCaptcha;

    @SerializedName("receipt")
    public String receipt;
}
