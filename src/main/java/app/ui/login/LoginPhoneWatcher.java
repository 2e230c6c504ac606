/*
 * Text watcher for the login phone field that keeps its error view, its clear icon and the login
 * button in step with the text.
 */
package app.ui.login;

import android.text.Editable;
import android.view.View;

import cn.calvomex.www.aodwatch.login.LoginActivity;

import com.telravio.www.tview.edit.TTextWatcher;

public class LoginPhoneWatcher extends TTextWatcher {
    public final LoginActivity activity;

    public LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginActivity act = this.activity;
        // The error view is only ever hidden here, once the number is valid; LoginFocusListener
        // shows it on focus loss. The login button is refreshed on every change.
        if (act.isPhoneValid()) {
            this.activity.vb.phoneInputError.setVisibility(View.INVISIBLE);
        }

        this.activity.updateLoginButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginActivity act = this.activity;
        // Reads the field rather than s, and uses GONE so that the clear icon of an empty field
        // takes no layout space.
        if (act.vb.phoneEdit.getText().toString().isEmpty()) {
            this.activity.vb.clearPhoneEdit.setVisibility(View.GONE);
        } else {
            this.activity.vb.clearPhoneEdit.setVisibility(View.VISIBLE);
        }
    }
}
