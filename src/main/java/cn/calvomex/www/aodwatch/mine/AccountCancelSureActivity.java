/*
 * Confirms account cancellation after checking phone number, password and SMS captcha. Field
 * listeners are wired in onAfterViewBinding, and updateCommitButton enables commit only while all
 * three fields pass their checks. Captcha and log-off results arrive through observers on the two
 * view models, which are created in onCreate. A commit click re-checks the inputs and then shows a
 * confirmation sheet. The captcha countdown timer is stopped when the screen is destroyed.
 */
package cn.calvomex.www.aodwatch.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.account.cancel.CancelClickListener;
import app.account.cancel.CancelFocusListener;
import app.account.cancel.CancelResultObserver;
import app.account.cancel.CaptchaTextWatcher;
import app.account.cancel.PasswordTextWatcher;
import app.account.cancel.PhoneTextWatcher;

import app.callback2.ActionSheetDialog;
import app.callback2.LoadingDialog2;

import app.goods.ui.DialogClickListener;

import app.screens.DeviceActivity;
import app.screens.MaskTransformation;

import cn.calvomex.watchmvm.account.mobile.cancel.CancelViewModel;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.www.aodwatch.databinding.ActivityAccountCancelSureBinding;
import cn.calvomex.www.aodwatch.databinding.DialogAccountCancelBinding;
import cn.calvomex.www.aodwatch.test.R;

public class AccountCancelSureActivity extends DeviceActivity<ActivityAccountCancelSureBinding> {
    public static int defaultFlag;
    public SmsCaptchaViewModel smsCaptchaViewModel;
    public CancelViewModel cancelViewModel;
    public CountDownTimer countDownTimer;

    /**
     * onCommitBtnClicked refuses to proceed while this is null or empty, even when the captcha
     * field holds six characters.
     */
    public String captchaCode;

    @Override
    public void setActionBarTitle(String ignore, int vaId) {
        super.setActionBarTitle(ignore, R.drawable.action_bar_bk_main);
    }

    /**
     * Returns true for any non-empty text, including text that is only spaces.
     */
    public final boolean isTextNotEmpty(EditText et) {
        return et.getText().toString().length() > 0;
    }

    /**
     * Requires exactly six characters. Both "12345" and "1234567" keep the commit button disabled.
     */
    public final boolean isCaptchaComplete() {
        return 6 == vb.captchaEdit.getText().toString().length();
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        vb.clearPhoneEdit.setOnClickListener(new CancelClickListener(this, 2));
        vb.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        vb.phoneEdit.setOnFocusChangeListener(new CancelFocusListener(this, 1));

        vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);

        vb.clearPwdEdit.setOnClickListener(new CancelClickListener(this, 3));
        vb.pwdVisibility.setOnClickListener(new CancelClickListener(this, 4));
        vb.pwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
        vb.pwdEdit.setOnFocusChangeListener(new CancelFocusListener(this, 2));

        vb.clearCaptcha.setOnClickListener(new CancelClickListener(this, 1));
        vb.captchaEdit.addTextChangedListener(new CaptchaTextWatcher(this));
        vb.captchaEdit.setOnFocusChangeListener(new CancelFocusListener(this, 0));

        // Runs once here so the button reflects the fields as they are at binding time. With all
        // fields empty, it starts disabled.
        updateCommitButton();

        // INVISIBLE rather than GONE keeps each error label's space, so the layout does not shift
        // when an error appears.
        vb.phoneInputError.setVisibility(View.INVISIBLE);
        vb.pwdInputError.setVisibility(View.INVISIBLE);
        vb.captchaInputError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        vb.commitBtn.setOnClickListener(new CancelClickListener(this,0));

        smsCaptchaViewModel = new ViewModelProvider(this).get(SmsCaptchaViewModel.class);
        cancelViewModel = new ViewModelProvider(this).get(CancelViewModel.class);

        smsCaptchaViewModel.smsCaptchaResult.observe(this, new CancelResultObserver(this, 0));
        cancelViewModel.logoffResult.observe(this, new CancelResultObserver(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopCountDown();
    }

    /**
     * Repeats the checks behind the button state, in the order phone, password, captcha, and shows
     * a message only for the first one that fails.
     */
    public void onCommitBtnClicked(View v) {
        if (!isPhoneValid()) {
            showMessage(R.string.please_input_right_number);
            return;
        }

        if (!isPasswordValid()) {
            showMessage(R.string.please_input_right_pwd);
            return;
        }

        if (TextUtils.isEmpty(captchaCode)) {
            showMessage(R.string.code_vaild);
            return;
        }

        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(this);
        builder.view = DialogAccountCancelBinding.inflate(LayoutInflater.from(this));
        builder.cancelable = false;
        builder.color = Color.parseColor("#0a84ff");
        // The sheet's listener receives this activity, so any follow-up after confirmation is
        // handled by that listener.
        builder.listener = new DialogClickListener(this);
        builder.show();
    }

    public void onRequestCaptchaViewClicked(View v) {
        if (!isPhoneValid()) {
            // Shows whatever text the phone error label currently holds, rather than a fixed
            // string resource.
            showMessageOnUi(vb.phoneInputError.getText().toString());
            return;
        }

        LoadingDialog2 loadingDialog = new LoadingDialog2(this, R.string.request_code);
        // Dismisses any dialog already tracked before replacing it, so only one loading dialog is
        // referenced at a time.
        dismissDialog();
        dialog = loadingDialog;
        loadingDialog.show();

        SmsCaptchaRequestData data = new SmsCaptchaRequestData();
        data.mobile = vb.phoneEdit.getText().toString();
        data.mobileRegion = "86";
        data.purpose = 4;

        // The result comes back through smsCaptchaResult, which is observed in onCreate.
        smsCaptchaViewModel.request(data);
    }

    public final boolean isPhoneValid() {
        String number = vb.phoneEdit.getText().toString();
        // Checks only length and the leading character. "13800000000" passes, while
        // "+8613800000000" and "23800000000" fail; digits are not otherwise checked.
        return number.length() == 11 && number.startsWith("1");
    }

    public final boolean isPasswordValid() {
        int pwd = vb.pwdEdit.getText().toString().length();
        // The length must be within 9 to 32 inclusive: 8 characters fail, 9 pass, 32 pass and 33
        // fail.
        return 9 <= pwd && pwd <= 32;
    }

    public final void updateCommitButton() {
        vb.commitBtn.setEnabled(isPhoneValid() && isPasswordValid() && isCaptchaComplete());
    }

    /**
     * The null check, cancel and clearing all happen under the same lock, so repeated calls cancel
     * a timer at most once. With no timer, the early return also skips re-enabling the request
     * button.
     */
    public final void stopCountDown() {
        synchronized (this) {
            if (countDownTimer == null) {
                return;
            }

            countDownTimer.cancel();
            countDownTimer = null;
        }

        vb.requestCaptchaView.setEnabled(true);
    }
}
