/*
 * Keeps the password field's helpers in step with its text: the clear button shows only while
 * there is text, the error label hides once the password is valid, and the commit button is
 * rechecked after every edit.
 */
package app.account.cancel;

import android.text.Editable;
import android.view.View;

import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;

import com.telravio.www.tview.edit.TTextWatcher;

public class PasswordTextWatcher extends TTextWatcher {
    public final AccountCancelSureActivity activity;

    public PasswordTextWatcher(AccountCancelSureActivity accountCancelSureActivity) {
        this.activity = accountCancelSureActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This only hides the error; showing it is left to the focus listener.
        if (this.activity.isPasswordValid()) {
            this.activity.vb.pwdInputError.setVisibility(View.INVISIBLE);
        }
        this.activity.updateCommitButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.vb.pwdEdit.getText().toString().isEmpty()) {
            this.activity.vb.clearPwdEdit.setVisibility(View.GONE);
        } else {
            this.activity.vb.clearPwdEdit.setVisibility(View.VISIBLE);
        }
    }
}
