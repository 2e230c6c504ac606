/*
 * Checks one field of the cancellation screen when it loses focus, with kind choosing the field: 0
 * the captcha, 1 the phone number, anything else the password. An error label is shown only when
 * the field holds text and the activity's matching check fails, so an empty field never shows an
 * error on blur. Nothing here hides the label again; the text watchers in this package do that
 * once the input becomes valid.
 */
package app.account.cancel;

import android.view.View;

import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;

import java.util.Objects;

public final class CancelFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final AccountCancelSureActivity activity;

    public CancelFocusListener(AccountCancelSureActivity accountCancelSureActivity, int kind) {
        this.kind = kind;
        this.activity = accountCancelSureActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(this.kind) {
            case 0: {
                AccountCancelSureActivity accountCancelSureActivity = this.activity;
                // Throws at once if the listener was built without an activity, before any field
                // is read.
                Objects.requireNonNull(accountCancelSureActivity);
                // Only losing focus triggers the check; gaining focus does nothing.
                if(!hasFocus) {
                    if(accountCancelSureActivity.isTextNotEmpty(accountCancelSureActivity.vb.captchaEdit) && !accountCancelSureActivity.isCaptchaComplete()) {
                        accountCancelSureActivity.vb.captchaInputError.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 1: {
                AccountCancelSureActivity accountCancelSureActivity = this.activity;
                Objects.requireNonNull(accountCancelSureActivity);
                if(!hasFocus) {
                    if(accountCancelSureActivity.isTextNotEmpty(accountCancelSureActivity.vb.phoneEdit) && !accountCancelSureActivity.isPhoneValid()) {
                        accountCancelSureActivity.vb.phoneInputError.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default: {
                AccountCancelSureActivity accountCancelSureActivity = this.activity;
                Objects.requireNonNull(accountCancelSureActivity);
                if (!hasFocus) {
                    if (accountCancelSureActivity.isTextNotEmpty(accountCancelSureActivity.vb.pwdEdit) && !accountCancelSureActivity.isPasswordValid()) {
                        accountCancelSureActivity.vb.pwdInputError.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
