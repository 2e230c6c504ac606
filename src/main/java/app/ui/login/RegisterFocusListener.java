/*
 * Focus listener for the register and modify screen: mode 0 checks the password field, mode 1 the
 * captcha field, and any other mode the phone field. When a field loses focus while holding text
 * that fails the activity's check, its error view is shown. The matching text watcher hides it
 * once the input becomes valid.
 */
package app.ui.login;

import android.view.View;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public RegisterFocusListener(RegisterAndModifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegisterAndModifyActivity act;
        int action;
        switch(this.mode) {
            case 0:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                // Validation waits for focus loss and skips empty fields, so the user is not
                // flagged while typing or for leaving a field blank.
                if (!hasFocus && act.hasText(act.vb.pwdEdit) && !act.isPasswordValid()) {
                    act.vb.pwdInputError.setVisibility(View.VISIBLE);
                }

                return;
            case 1:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                if (!hasFocus && act.hasText(act.vb.captchaEdit) && !act.isCaptchaValid()) {
                    act.vb.captchaInputError.setVisibility(View.VISIBLE);
                }

                return;
            default:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                if (!hasFocus && act.hasText(act.vb.phoneEdit) && !act.isPhoneValid()) {
                    act.vb.phoneInputError.setVisibility(View.VISIBLE);
                }

        }
    }
}
