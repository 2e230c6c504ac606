/*
 * Focus listener for the login fields, where mode 0 checks the phone field and any other mode
 * checks the password field. When a field loses focus while holding text that fails the activity's
 * check, its error view is shown. Nothing here hides it again; LoginPhoneWatcher and
 * LoginPwdWatcher do that once input becomes valid.
 */
package app.ui.login;

import android.view.View;

import cn.calvomex.www.aodwatch.login.LoginActivity;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoginActivity act;
        int action;
        switch(this.mode) {
            case 0:
                act = this.activity;
                action = LoginActivity.DEFAULT_ACTION;
                // Empty fields never show the error, so leaving a blank field is not flagged.
                if (!hasFocus && act.hasText(act.vb.phoneEdit) && !act.isPhoneValid()) {
                    act.vb.phoneInputError.setVisibility(View.VISIBLE);
                }

                return;
            default:
                act = this.activity;
                action = LoginActivity.DEFAULT_ACTION;
                if (!hasFocus && act.hasText(act.vb.pwdEdit) && !act.isPasswordValid()) {
                    act.vb.pwdInputError.setVisibility(View.VISIBLE);
                }

        }
    }
}
