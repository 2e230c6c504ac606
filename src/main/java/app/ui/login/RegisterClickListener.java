/*
 * Click handler for the register and modify screen, with the mode choosing the action. Mode 0
 * moves focus to agreeProtocol and refreshes the commit button, 1 clears the password, 2 toggles
 * whether the password is shown, 3 clears the captcha, and any other value clears the phone field.
 * The mode numbers differ from LoginClickListener, so each instance must be built with the mode
 * that matches the control it is attached to.
 */
package app.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

import app.screens.MaskTransformation;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public RegisterClickListener(RegisterAndModifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterAndModifyActivity act;
        int action;
        switch(this.mode) {
            case 0:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                View currentFocus = act.getWindow().getCurrentFocus();
                // Clearing focus on the current field makes it fire its focus-lost callback, so
                // RegisterFocusListener can flag invalid input before agreeProtocol takes focus.
                if (currentFocus != null && currentFocus.hasFocus()) {
                    currentFocus.clearFocus();
                }

                act.vb.agreeProtocol.requestFocus();
                act.updateCommitButton();
                return;
            case 1:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                act.vb.pwdEdit.setText("");
                return;
            case 2:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                // The selected state records visibility: selected shows plain text, unselected
                // masks the text with MaskTransformation.
                view.setSelected(!view.isSelected());
                if (!view.isSelected()) {
                    act.vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);
                } else {
                    act.vb.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                String s = act.vb.pwdEdit.getText().toString();
                // After the switch the cursor is placed at the end of any non-empty text; empty
                // text is skipped.
                if (!TextUtils.isEmpty(s)) {
                    act.vb.pwdEdit.setSelection(s.length());
                }

                return;
            case 3:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                act.vb.captchaEdit.setText("");
                return;
            default:
                act = this.activity;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                act.vb.phoneEdit.setText("");
        }
    }
}
