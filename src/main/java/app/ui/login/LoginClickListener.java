/*
 * Click handler for the login screen, one instance per control, with the mode picking the action.
 * Mode 0 clears the phone field, 1 moves focus to agreeProtocol and refreshes the login button, 2
 * clears the password field, and any other value toggles whether the password is shown.
 */
package app.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import cn.calvomex.www.aodwatch.login.LoginActivity;

import app.screens.MaskTransformation;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                LoginActivity act = this.activity;
                act.vb.phoneEdit.setText("");
                return;
            }
            case 1: {
                LoginActivity act = this.activity;
                View currentFocus = act.getWindow().getCurrentFocus();
                // Clearing focus on the current field makes it fire its focus-lost callback before
                // agreeProtocol takes focus.
                if (currentFocus != null && currentFocus.hasFocus()) {
                    currentFocus.clearFocus();
                }

                act.vb.agreeProtocol.requestFocus();
                act.updateLoginButton();
                return;
            }
            case 2: {
                LoginActivity act = this.activity;
                act.vb.pwdEdit.setText("");
                return;
            }
            default: {
                LoginActivity act = this.activity;
                // The view's selected state records visibility: selected shows plain text through
                // HideReturnsTransformationMethod, unselected masks it with MaskTransformation.
                view.setSelected(!view.isSelected());
                if (!view.isSelected()) {
                    act.vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);
                } else {
                    act.vb.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                String pwdInput = act.vb.pwdEdit.getText().toString();
                // After the switch the cursor is placed at the end of any non-empty text; empty
                // text is left alone.
                if (!TextUtils.isEmpty(pwdInput)) {
                    act.vb.pwdEdit.setSelection(pwdInput.length());
                }
            }
        }

    }
}
