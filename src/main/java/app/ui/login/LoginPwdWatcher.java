/*
 * Text watcher for the login password field that keeps its error view, its clear icon and the
 * login button in step with the text.
 */
package app.ui.login;

import android.text.Editable;
import android.view.View;

import cn.calvomex.www.aodwatch.login.LoginActivity;

import com.telravio.www.tview.edit.TTextWatcher;

public class LoginPwdWatcher extends TTextWatcher {
    public final LoginActivity activity;

    public LoginPwdWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginActivity act = this.activity;
        // The error view is only ever hidden here, once the password is valid; LoginFocusListener
        // shows it on focus loss. The login button is refreshed on every change.
        if (act.isPasswordValid()) {
            this.activity.vb.pwdInputError.setVisibility(View.INVISIBLE);
        }

        this.activity.updateLoginButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginActivity act = this.activity;
        // Uses GONE so that the clear icon of an empty field takes no layout space, and VISIBLE as
        // soon as any text is present.
        if (act.vb.pwdEdit.getText().toString().isEmpty()) {
            this.activity.vb.clearPwdEdit.setVisibility(View.GONE);
        } else {
            this.activity.vb.clearPwdEdit.setVisibility(View.VISIBLE);
        }
    }
}
