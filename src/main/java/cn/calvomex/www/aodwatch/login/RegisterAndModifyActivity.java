/*
 * Runs one screen for both account registration and password update, chosen by the ACTIVITY_ACTION
 * extra read in onCreate. The user requests an SMS captcha for a valid phone number, then fills in
 * the password and captcha. The commit button is enabled only while every field passes its check
 * and the agreement box is ticked. Submitting builds a register or update-password request, and
 * four view-model results go to RegisterResponseCallback instances told apart by an index from 0
 * to 3. loginWithForm logs in with the phone and password still in the form, and cancelCountDown
 * stops the captcha countdown timer.
 */
package cn.calvomex.www.aodwatch.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.callback2.LoadingDialog2;
import app.screens.DeviceActivity;
import app.screens.MaskTransformation;
import app.ui.login.RegisterCaptchaWatcher;
import app.ui.login.RegisterClickListener;
import app.ui.login.RegisterFocusListener;
import app.ui.login.RegisterPhoneWatcher;
import app.ui.login.RegisterPwdWatcher;
import app.ui.login.RegisterResponseCallback;

import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdRequestData;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdViewModel;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterViewModel;
import cn.calvomex.www.aodwatch.databinding.ActivityRegisterBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * 注册和修改密码是同一个界面
 */
public class RegisterAndModifyActivity extends DeviceActivity<ActivityRegisterBinding> {

    /**
     * Intent extra key holding the mode: DEFAULT_ACTION (0) for registration or UPDATE_PWD_ACTION
     * (1) for password update.
     */
    public static final String ACTIVITY_ACTION = "ACTIVITY_ACTION";
    public static final int DEFAULT_ACTION = 0;
    public static final int UPDATE_PWD_ACTION = 1;

    /**
     * Receipt sent with a register or update request; while it is null or empty,
     * onCommitBtnClicked refuses to submit.
     */
    public String receipt;
    public RegisterViewModel registerViewModel;
    public UpdatePwdViewModel updatePwdViewModel;
    /**
     * Only cancelCountDown reads and clears this, under the lock on this; it is reset to null once
     * cancelled.
     */
    public CountDownTimer countDownTimer;
    /**
     * Stays DEFAULT_ACTION unless the intent supplies another value; any value other than 0 or 1
     * makes onCommitBtnClicked do nothing after the receipt check.
     */
    public int action = DEFAULT_ACTION;
    public LoginViewModel loginViewModel;
    public SmsCaptchaViewModel smsCaptchaViewModel;

    public void gotoServiceAndPrivacyProtocolView(final View view) {
        WebActivity.openServiceAgreement(this);
    }

    @Override
    public void setActionBarTitle(String title, int icon) {
        // Always uses the splash background icon and ignores the icon argument; the title passes
        // through unchanged.
        super.setActionBarTitle(title, R.drawable.action_bar_bk_splash);
    }

    public final boolean hasText(final EditText editText) {
        return editText.getText().toString().length() > 0;
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        this.vb.clearPhoneEdit.setOnClickListener(new RegisterClickListener(this, 4));
        this.vb.phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));
        this.vb.phoneEdit.setOnFocusChangeListener(new RegisterFocusListener(this, 2));
        this.vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);
        this.vb.clearPwdEdit.setOnClickListener(new RegisterClickListener(this, 1));
        this.vb.pwdVisibility.setOnClickListener(new RegisterClickListener(this, 2));
        this.vb.pwdEdit.addTextChangedListener(new RegisterPwdWatcher(this));
        this.vb.pwdEdit.setOnFocusChangeListener(new RegisterFocusListener(this, 0));
        this.vb.clearCaptcha.setOnClickListener(new RegisterClickListener(this, 3));
        this.vb.captchaEdit.addTextChangedListener(new RegisterCaptchaWatcher(this));
        this.vb.captchaEdit.setOnFocusChangeListener(new RegisterFocusListener(this, 1));
        this.vb.agreeProtocol.setOnClickListener(new RegisterClickListener(this, 0));
        this.updateCommitButton();
        // In update mode only the title and button texts change; both modes use the same fields
        // and checks.
        if (UPDATE_PWD_ACTION == this.action) {
            this.vb.activityTitle.setText(R.string.modify_pwd);
            this.vb.commitBtn.setText(R.string.modify);
        }

        // INVISIBLE keeps each error label's layout space, so showing it later does not shift the
        // form.
        this.vb.phoneInputError.setVisibility(View.INVISIBLE);
        this.vb.pwdInputError.setVisibility(View.INVISIBLE);
        this.vb.captchaInputError.setVisibility(View.INVISIBLE);
    }

    public void onCommitBtnClicked(final View view) {
        // The receipt check comes first, so a missing receipt shows a message without opening the
        // loading dialog.
        if (TextUtils.isEmpty(this.receipt)) {
            this.showMessage(R.string.code_vaild);
            return;
        }
        if (DEFAULT_ACTION == this.action) {
            LoadingDialog2 loadingDialog = new LoadingDialog2(RegisterAndModifyActivity.this, R.string.registering);
            this.dismissDialog();
            this.dialog = loadingDialog;
            this.dialog.show();

            final RegisterRequestData requestData = new RegisterRequestData();
            requestData.mobileRegion = "86";
            requestData.mobile = this.vb.phoneEdit.getText().toString();
            requestData.pwd = this.vb.pwdEdit.getText().toString();
            requestData.smsCaptcha = this.vb.captchaEdit.getText().toString();
            requestData.receipt = this.receipt;
            this.registerViewModel.register(requestData);
        } else if( UPDATE_PWD_ACTION == this.action){
            LoadingDialog2 loadingDialog = new LoadingDialog2(RegisterAndModifyActivity.this, R.string.updating);
            this.dismissDialog();
            this.dialog = loadingDialog;
            this.dialog.show();

            final UpdatePwdRequestData requestData = new UpdatePwdRequestData();
            requestData.mobileRegion = "86";
            requestData.mobile = this.vb.phoneEdit.getText().toString();
            requestData.pwd = this.vb.pwdEdit.getText().toString();
            requestData.smsCaptcha = this.vb.captchaEdit.getText().toString();
            requestData.receipt = this.receipt;
            this.updatePwdViewModel.updatePwd(requestData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode is read before super.onCreate, so it is already set if the base class calls
        // onAfterViewBinding during creation, which reads action.
        Intent argument = this.getIntent();
        if (argument != null) {
            this.action = argument.getIntExtra(ACTIVITY_ACTION, DEFAULT_ACTION);
        }
        super.onCreate(savedInstanceState);
        this.setStatusBar(false, getColor(R.color.splash_screen_bk));
        this.registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        this.updatePwdViewModel = new ViewModelProvider(this).get(UpdatePwdViewModel.class);
        this.smsCaptchaViewModel = new ViewModelProvider(this).get(SmsCaptchaViewModel.class);
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Each result stream gets its own callback index: 0 register, 1 password update, 2 captcha
        // request, 3 login, all bound to this activity's lifecycle.
        this.registerViewModel.registerResult.observe(this, new RegisterResponseCallback(this, 0));
        this.updatePwdViewModel.updatePwdResult.observe(this, new RegisterResponseCallback(this, 1));
        this.smsCaptchaViewModel.smsCaptchaResult.observe(this, new RegisterResponseCallback(this, 2));
        this.loginViewModel.loginResult.observe(this, new RegisterResponseCallback(this, 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any countdown still pending when the activity is destroyed; with no timer set,
        // this does nothing.
        this.cancelCountDown();
    }

    /**
     * 请求验证码
     */
    public void onRequestCaptchaViewClicked(final View view) {
        // An invalid number shows the phone error label's text as a message and sends no request.
        if (!this.isPhoneValid()) {
            this.showMessageOnUi(this.vb.phoneInputError.getText().toString());
            return;
        }

        LoadingDialog2 loadingDialog = new LoadingDialog2(RegisterAndModifyActivity.this, R.string.request_code);
        this.dismissDialog();
        this.dialog = loadingDialog;
        this.dialog.show();

        final SmsCaptchaRequestData smsCaptchaRequestData = new SmsCaptchaRequestData();
        smsCaptchaRequestData.mobile = this.vb.phoneEdit.getText().toString();
        smsCaptchaRequestData.mobileRegion = "86";
        // Purpose is 3 in password update mode and 1 in register mode.
        smsCaptchaRequestData.purpose = UPDATE_PWD_ACTION == this.action ? 3 : 1;
        this.smsCaptchaViewModel.request(smsCaptchaRequestData);
    }

    /**
     * 手机号码是否有效
     */
    public final boolean isPhoneValid() {
        String phone = this.vb.phoneEdit.getText().toString();
        // Same rule as the login screen: exactly 11 characters, beginning with 1.
        return phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * 输入的密码是否合法
     */
    public final boolean isPasswordValid() {
        int length = this.vb.pwdEdit.getText().toString().length();
        // Example: 8 characters fails, 9 and 32 pass, and 33 fails.
        return 9 <= length && length <= 32;
    }

    /**
     * 验证码是否合法。
     */
    public final boolean isCaptchaValid() {
        // Exactly 6 characters passes, so 5 or 7 fail; the characters themselves are not checked.
        return 6 == this.vb.captchaEdit.getText().toString().length();
    }

    /**
     * 参数合法，提交按钮就激活，否则无效
     */
    public final void updateCommitButton() {
        this.vb.commitBtn.setEnabled(isPhoneValid() && isPasswordValid() && isCaptchaValid() && this.vb.agreeProtocol.isChecked());
    }

    /**
     * 销毁timer
     */
    public final void cancelCountDown() {
        // The null check and reset run under one lock, so two calls cannot both cancel the same
        // timer; the second call finds null and returns.
        synchronized (this) {
            if (this.countDownTimer == null) {
                return;
            }
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // The captcha button is re-enabled only when a timer was actually cancelled; the early
        // return leaves its state unchanged.
        this.vb.requestCaptchaView.setEnabled(true);
    }

    /**
     * A static helper that takes the activity explicitly. It replaces any open dialog with a
     * logging-in dialog and sends the form's phone and password. The result comes back through the
     * callback with index 3.
     */
    public static void loginWithForm(RegisterAndModifyActivity self) {
        LoadingDialog2 loadingDialog = new LoadingDialog2(self, R.string.logging);
        self.dismissDialog();
        self.dialog = loadingDialog;
        self.dialog.show();

        final LoginRequestData loginRequestData = new LoginRequestData();
        loginRequestData.mobileRegion = "86";
        loginRequestData.mobile = self.vb.phoneEdit.getText().toString();
        loginRequestData.password = self.vb.pwdEdit.getText().toString();
        self.loginViewModel.login(loginRequestData);
    }
}
