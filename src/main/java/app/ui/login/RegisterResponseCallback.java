/*
 * androidx Observer whose mode tells it which response type to expect: 0 register, 1 password
 * update, 2 SMS captcha, and any other value login. Each branch casts and logs the value, then,
 * for a non-null response, posts a CaptchaRunnable built from the activity and the response to the
 * activity's tUIHandler with a one-second delay.
 */
package app.ui.login;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdResponseData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

import logging.Logger2;
import tasks.CaptchaRunnable;

public final class RegisterResponseCallback implements Observer {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public RegisterResponseCallback(RegisterAndModifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.mode) {
            case 0: {
                RegisterAndModifyActivity act = this.activity;
                // The cast is unchecked, so an observer built with the wrong mode throws
                // ClassCastException on the first non-null value; null passes the cast.
                RegisterResponseData data = (RegisterResponseData) value;
                // Appending through a StringBuilder turns a null response into the text "null"
                // instead of throwing.
                Logger2.log((new StringBuilder()).append("").append(data).toString());
                if (data != null) {
                    // The follow-up runs 1000 ms later on the handler's thread, and a null
                    // response schedules nothing.
                    act.tUIHandler.postDelayed((Runnable)(new CaptchaRunnable(act, data)), 1000);
                }

                return;
            }
            case 1: {
                RegisterAndModifyActivity act = this.activity;
                UpdatePwdResponseData data = (UpdatePwdResponseData) value;
                Logger2.log((new StringBuilder()).append("").append(data).toString());
                if (data != null) {
                    // Same scheduling as the register branch, with an UpdatePwdResponseData.
                    act.tUIHandler.postDelayed((Runnable)(new CaptchaRunnable(act, data)), 1000);
                }

                return;
            }
            case 2: {
                RegisterAndModifyActivity act = this.activity;
                SmsCaptchaResponseData data = (SmsCaptchaResponseData) value;
                Logger2.log((new StringBuilder()).append("").append(data).toString());
                if (data != null) {
                    // Same scheduling as the register branch, with an SmsCaptchaResponseData.
                    act.tUIHandler.postDelayed((Runnable)(new CaptchaRunnable(act, data)), 1000);
                }

                return;
            }
            default: {
                RegisterAndModifyActivity act = this.activity;
                LoginResponseData data = (LoginResponseData) value;
                Logger2.log((new StringBuilder()).append("").append(data).toString());
                if (data != null) {
                    // Same scheduling as the register branch, with a LoginResponseData.
                    act.tUIHandler.postDelayed((Runnable)(new CaptchaRunnable(act, data)), 1000);
                }
            }

        }
    }
}
