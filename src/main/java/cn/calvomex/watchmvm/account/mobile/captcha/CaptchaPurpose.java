/*
 * Integer codes for SmsCaptchaRequestData.purpose, kept only in source; interface constants are
 * implicitly public static final.
 */
package cn.calvomex.watchmvm.account.mobile.captcha;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CaptchaPurpose {
    int register = 1;
    int login = 2;
    int pwd = 3;
    int cancel = 4;
}
