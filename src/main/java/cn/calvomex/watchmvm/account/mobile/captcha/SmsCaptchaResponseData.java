/*
 * Server reply to an SMS captcha request, or a local failure code from -1 to -3 with receipt left
 * null.
 */
package cn.calvomex.watchmvm.account.mobile.captcha;

import com.google.gson.annotations.SerializedName;

public class SmsCaptchaResponseData {

    @SerializedName("code")
    public int code;

    @SerializedName("receipt")
    public String receipt;

}
