/*
 * Text watcher for the captcha field on the register and modify screen that keeps its error view,
 * its clear icon and the commit button in step with the text.
 */
package app.ui.login;

import android.text.Editable;
import android.view.View;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

import com.telravio.www.tview.edit.TTextWatcher;

public class RegisterCaptchaWatcher extends TTextWatcher {
    public final RegisterAndModifyActivity activity;

    public RegisterCaptchaWatcher(RegisterAndModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        RegisterAndModifyActivity act = this.activity;
        // The error view is only ever hidden here, once the captcha is valid;
        // RegisterFocusListener mode 1 shows it on focus loss. The commit button is refreshed on
        // every change.
        if (act.isCaptchaValid()) {
            this.activity.vb.captchaInputError.setVisibility(View.INVISIBLE);
        }

        this.activity.updateCommitButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RegisterAndModifyActivity act = this.activity;
        // Uses GONE so that an empty field's clear icon takes no layout space.
        if (act.vb.captchaEdit.getText().toString().isEmpty()) {
            this.activity.vb.clearCaptcha.setVisibility(View.GONE);
        } else {
            this.activity.vb.clearCaptcha.setVisibility(View.VISIBLE);
        }
    }
}
