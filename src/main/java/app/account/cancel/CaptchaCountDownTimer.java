/*
 * Counts down the wait before another captcha can be requested, showing whole seconds left on the
 * request view and restoring its label at the end.
 */
package app.account.cancel;

import android.os.CountDownTimer;

import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Locale;

public class CaptchaCountDownTimer extends CountDownTimer {
    public final AccountCancelSureActivity activity;

    public CaptchaCountDownTimer(AccountCancelSureActivity accountCancelSureActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = accountCancelSureActivity;
    }

    @Override
    public void onFinish() {
        this.activity.stopCountDown();
        this.activity.vb.requestCaptchaView.setText(R.string.request_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 4,700 ms left shows "4s", and under 1,000 ms gives 0.
        int seconds = (int) (millisUntilFinished / 1000);
        if (seconds >= 1) {
            this.activity.vb.requestCaptchaView.setText(String.format(Locale.getDefault(), "%ds", seconds));
            return;
        }
        // A tick with under a second left ends the countdown as onFinish does, so the label never
        // shows "0s".
        this.activity.stopCountDown();
        this.activity.vb.requestCaptchaView.setText(R.string.request_code);
    }
}
