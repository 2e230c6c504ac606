/*
 * Drives the phone-and-password login screen. It wires listeners onto the bound views and keeps
 * the login button enabled only while the phone, password and agreement checks all pass. It sends
 * the form to a LoginViewModel whose result is observed through an ObserverDispatcher. onCreate
 * must obtain the view model before a login click reaches onLoginBtnClicked, and
 * onAfterViewBinding sets the starting button and error-label state. Other buttons open the
 * registration screen in either of its two modes, or the service agreement page.
 */
package cn.calvomex.www.aodwatch.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.callback2.LoadingDialog2;
import app.listeners.ObserverDispatcher;
import app.screens.DeviceActivity;
import app.screens.MaskTransformation;
import app.ui.login.LoginClickListener;
import app.ui.login.LoginFocusListener;
import app.ui.login.LoginPhoneWatcher;
import app.ui.login.LoginPwdWatcher;

import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.www.aodwatch.databinding.ActivityLoginBinding;
import cn.calvomex.www.aodwatch.test.R;

public class LoginActivity extends DeviceActivity<ActivityLoginBinding> {

    /**
     * Mirrors the registration screen's register-mode value, so gotoRegisterAccountView opens that
     * screen in register mode rather than in password update mode.
     */
    public static final int DEFAULT_ACTION = RegisterAndModifyActivity.DEFAULT_ACTION;

    public LoginViewModel loginViewModel;

    public static void start(final Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK is set together with FLAG_ACTIVITY_NEW_TASK, so the existing
        // task is cleared and the call works from any context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    /**
     * This and gotoUpdatePwdView start the same registration screen and differ only in the
     * ACTIVITY_ACTION extra. That screen falls back to register mode when the extra is missing.
     */
    public void gotoRegisterAccountView(final View view) {
        Intent intent = new Intent(this.getApplication(), RegisterAndModifyActivity.class);
        intent.putExtra(RegisterAndModifyActivity.ACTIVITY_ACTION, DEFAULT_ACTION);
        startActivity(intent);
    }

    public void gotoServiceAndPrivacyProtocolView(final View view) {
        WebActivity.openServiceAgreement(this);
    }

    public void gotoUpdatePwdView(final View view) {
        Intent intent = new Intent(this.getApplication(), RegisterAndModifyActivity.class);
        intent.putExtra(RegisterAndModifyActivity.ACTIVITY_ACTION, RegisterAndModifyActivity.UPDATE_PWD_ACTION);
        startActivity(intent);
    }

    public void onLoginBtnClicked(final View view) {
        LoadingDialog2 loadingDialog = new LoadingDialog2(LoginActivity.this, R.string.logging);
        // The previous dialog is dismissed before the new loading dialog replaces it in the shared
        // field, so the old one is not left showing once its reference is overwritten.
        this.dismissDialog();
        this.dialog = loadingDialog;
        this.dialog.show();

        final LoginRequestData loginRequestData = new LoginRequestData();
        // The region is fixed to "86" for every login; only the phone and password come from the
        // form.
        loginRequestData.mobileRegion = "86";
        loginRequestData.mobile = this.vb.phoneEdit.getText().toString();
        loginRequestData.password = this.vb.pwdEdit.getText().toString();
        // The result arrives asynchronously through the loginResult observer registered in
        // onCreate, not as a return value.
        this.loginViewModel.login(loginRequestData);
    }

    public final boolean hasText(final EditText editText) {
        return editText.getText().toString().length() > 0;
    }

    public final boolean isPhoneValid() {
        String phone = this.vb.phoneEdit.getText().toString();
        // Example: "13800001234" has 11 characters and a leading 1, so it passes, while a
        // 10-character number or one starting with 2 fails. Only the length and first character
        // are checked, not that the rest are digits.
        return phone.length() == 11 && phone.startsWith("1");
    }

    public final boolean isPasswordValid() {
        int length = this.vb.pwdEdit.getText().toString().length();
        // Login accepts 9 to 32 characters inclusive, matching the upper limit that registration
        // accepts.
        return 9 <= length && length <= 32;
    }

    public final void updateLoginButton() {
        this.vb.loginBtn.setEnabled(isPhoneValid() && isPasswordValid() && this.vb.agreeProtocol.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBar(false, getColor(R.color.splash_screen_bk));
        // Scoped to this activity, the provider returns the same LoginViewModel across
        // configuration changes, and observing with this as owner ties delivery to the activity's
        // lifecycle.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.loginResult.observe(this, new ObserverDispatcher(this));
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        this.vb.clearPhoneEdit.setOnClickListener(new LoginClickListener(this, 0));
        this.vb.phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
        this.vb.phoneEdit.setOnFocusChangeListener(new LoginFocusListener(this, 0));
        this.vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);
        this.vb.clearPwdEdit.setOnClickListener(new LoginClickListener(this, 2));
        this.vb.pwdVisibility.setOnClickListener(new LoginClickListener(this, 3));
        this.vb.pwdEdit.addTextChangedListener(new LoginPwdWatcher(this));
        this.vb.pwdEdit.setOnFocusChangeListener(new LoginFocusListener(this, 1));
        this.vb.agreeProtocol.setOnClickListener(new LoginClickListener(this, 1));
        this.updateLoginButton();
        this.vb.phoneInputError.setVisibility(View.INVISIBLE);
        this.vb.pwdInputError.setVisibility(View.INVISIBLE);
    }

}
