package app.account.cancel;

import android.os.CountDownTimer;

import cn.calvomex.www.aodwatch.databinding.ActivityAccountCancelSureBinding;
import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Locale;

public class CaptchaCountDownTimer extends CountDownTimer {
    public final AccountCancelSureActivity activity;

    public CaptchaCountDownTimer(AccountCancelSureActivity accountCancelSureActivity, long j, long j2) {
        super(j, j2);
        this.activity = accountCancelSureActivity;
    }

    @Override
    public void onFinish() {
        AccountCancelSureActivity accountCancelSureActivity = this.activity;
        accountCancelSureActivity.stopCountDown();
        ((ActivityAccountCancelSureBinding) this.activity.vb).requestCaptchaView.setText(R.string.request_code);
    }

    @Override
    public void onTick(long j) {
        int i = (int) (j / 1000);
        if (i >= 1) {
            AccountCancelSureActivity accountCancelSureActivity = this.activity;
            ((ActivityAccountCancelSureBinding) accountCancelSureActivity.vb).requestCaptchaView.setText(String.format(Locale.getDefault(), "%ds", i));
            return;
        }
        AccountCancelSureActivity accountCancelSureActivity2 = this.activity;
        accountCancelSureActivity2.stopCountDown();
        ((ActivityAccountCancelSureBinding) this.activity.vb).requestCaptchaView.setText(R.string.request_code);
    }
}
