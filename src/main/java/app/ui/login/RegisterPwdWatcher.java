/*
 * Text watcher for the password field on the register and modify screen that keeps its error view,
 * its clear icon and the commit button in step with the text.
 */
package app.ui.login;

import android.text.Editable;
import android.view.View;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

import com.telravio.www.tview.edit.TTextWatcher;

public class RegisterPwdWatcher extends TTextWatcher {
    public final RegisterAndModifyActivity activity;

    public RegisterPwdWatcher(RegisterAndModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        RegisterAndModifyActivity act = this.activity;
        // The error view is only ever hidden here, once the password is valid;
        // RegisterFocusListener mode 0 shows it on focus loss. The commit button is refreshed on
        // every change.
        if (act.isPasswordValid()) {
            this.activity.vb.pwdInputError.setVisibility(View.INVISIBLE);
        }

        this.activity.updateCommitButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RegisterAndModifyActivity act = this.activity;
        // Uses GONE so that an empty field's clear icon takes no layout space, and VISIBLE as soon
        // as text is present.
        if (act.vb.pwdEdit.getText().toString().isEmpty()) {
            this.activity.vb.clearPwdEdit.setVisibility(View.GONE);
        } else {
            this.activity.vb.clearPwdEdit.setVisibility(View.VISIBLE);
        }
    }
}
