/*
 * Logoff request body; Gson writes each field under the JSON key its annotation names.
 */
package cn.calvomex.watchmvm.account.mobile.cancel;

import com.google.gson.annotations.SerializedName;

public class CancelRequestData {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("mobile_region")
    public String mobileRegion;

    @SerializedName("mobile")
    public String mobile;

    /**
     * The Java field is pwd, but it is sent under the key "password".
     */
    @SerializedName("password")
    public String pwd;

    @SerializedName("sms_captcha")
    public String smsCaptcha;

    @SerializedName("receipt")
    public String receipt;
}
