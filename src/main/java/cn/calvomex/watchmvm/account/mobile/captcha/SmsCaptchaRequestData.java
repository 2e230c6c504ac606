/*
 * JSON body of an SMS captcha request; Gson omits the mobile fields while they are null, but
 * purpose is an int and goes out as 0 if unset.
 */
package cn.calvomex.watchmvm.account.mobile.captcha;

import com.google.gson.annotations.SerializedName;

public class SmsCaptchaRequestData {
    @SerializedName("mobile")
    public String mobile = null;

    @SerializedName("mobile_region")
    public String mobileRegion = null;

    /**
     * Int. One of {@link CaptchaPurpose}.
     */
    @SerializedName("purpose")
    public int purpose;
}
