/*
 * Countdown that shows the remaining whole seconds on the captcha request view, such as "42s", and
 * cancels itself and restores the request_code label when time runs out.
 */
package app.ui.login;

import android.os.CountDownTimer;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Locale;

public class RegisterCaptchaTimer extends CountDownTimer {
    public RegisterCaptchaTimer(RegisterAndModifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public final RegisterAndModifyActivity activity;

    @Override
    public void onTick(long l) {
        // Integer division floors the remaining time: 1999 ms shows as 1s, and anything under 1000
        // ms gives 0, which cancels the countdown and restores the label before onFinish.
        int sec = (int) (l / 1000);
        if (sec >= 1) {
            RegisterAndModifyActivity act = this.activity;
            int action = RegisterAndModifyActivity.DEFAULT_ACTION;
            // The default locale is passed so the digits follow the device's number format.
            act.vb.requestCaptchaView.setText(String.format(Locale.getDefault(), "%ds", sec));
        } else {
            this.activity.cancelCountDown();
            this.activity.vb.requestCaptchaView.setText(R.string.request_code);
        }

    }

    @Override
    public void onFinish() {
        RegisterAndModifyActivity act = this.activity;
        // Cancels and restores the button label, since a sub-second tick may never occur.
        act.cancelCountDown();
        act.vb.requestCaptchaView.setText(R.string.request_code);
    }
}
