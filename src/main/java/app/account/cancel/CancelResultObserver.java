/*
 * Handles results posted to the cancellation screen, with kind deciding how the untyped value is
 * cast: 0 expects an SMS captcha response, anything else a cancel response. Pairing a kind with
 * the wrong data fails with a ClassCastException on the cast. Null values are ignored in both
 * branches.
 */
package app.account.cancel;

import android.util.Log;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.account.mobile.cancel.CancelResponseData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;

import java.util.Objects;

import logging.Logger2;

public final class CancelResultObserver implements Observer<Object> {
    public final int kind;
    public final AccountCancelSureActivity activity;

    public CancelResultObserver(AccountCancelSureActivity accountCancelSureActivity, int kind) {
        this.kind = kind;
        this.activity = accountCancelSureActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AccountCancelSureActivity accountCancelSureActivity = this.activity;
                SmsCaptchaResponseData captchaData = (SmsCaptchaResponseData) obj;
                Objects.requireNonNull(accountCancelSureActivity);
                // String concatenation makes a null response log as the text "null" instead of
                // throwing.
                Logger2.log("" + captchaData);
                if (captchaData != null) {
                    // A non-null captcha response is handled one second later on the activity's
                    // handler, not inside this callback.
                    accountCancelSureActivity.tUIHandler.postDelayed(new tasks.CaptchaRunnable(accountCancelSureActivity, captchaData), 1000);
                    return;
                }
                return;
            }
            default:
                app.screens.DeviceActivity deviceActivity = this.activity;
                CancelResponseData data = (CancelResponseData) obj;
                Objects.requireNonNull(deviceActivity);
                if(data != null) {
                    Log.d("loglog", "onCreate: " + data.code + "," + data.msg);
                    // The dialog is dismissed before branching, so it closes whether cancellation
                    // succeeded or failed.
                    deviceActivity.dismissDialog();
                    if(data.isSuccess()) {
                        LoginActivity.start(deviceActivity);
                    } else {
                        // Codes 7 to 10 show the server message in the failure dialog; every other
                        // failure code passes null instead.
                        switch(data.code) {
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                app.callback2.DialogFactory.createCancelFailDialog(deviceActivity, data.msg).show();
                                break;
                            default:
                                app.callback2.DialogFactory.createCancelFailDialog(deviceActivity, null).show();
                        }
                    }
                }
        }
    }
}
