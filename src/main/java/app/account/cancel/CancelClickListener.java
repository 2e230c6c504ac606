/*
 * Runs the click actions of the account cancellation confirm screen, with the constructor's kind
 * fixed per instance: 0 forwards to the activity's commit handler, 1 to 3 empty the captcha, phone
 * and password fields, and any other value toggles whether the password is shown.
 */
package app.account.cancel;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;

import java.util.Objects;

import app.screens.MaskTransformation;

public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountCancelSureActivity activity;

    public CancelClickListener(AccountCancelSureActivity accountCancelSureActivity, int kind) {
        this.kind = kind;
        this.activity = accountCancelSureActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onCommitBtnClicked(view);
                return;
            case 1:
                // Emptying through setText runs any text watcher on the field just as deleting by
                // hand would.
                this.activity.vb.captchaEdit.setText("");
                return;
            case 2:
                this.activity.vb.phoneEdit.setText("");
                return;
            case 3:
                this.activity.vb.pwdEdit.setText("");
                return;
            default:
                Objects.requireNonNull(this.activity);
                // The view's selected state holds the toggle: selected shows plain text,
                // unselected masks it.
                view.setSelected(!view.isSelected());
                if (!view.isSelected()) {
                    this.activity.vb.pwdEdit.setTransformationMethod(MaskTransformation.INSTANCE);
                } else {
                    this.activity.vb.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                String pwdInput = this.activity.vb.pwdEdit.getText().toString();
                if (!TextUtils.isEmpty(pwdInput)) {
                    // Puts the cursor at the end of the text after the swap; skipped when the
                    // field is empty.
                    this.activity.vb.pwdEdit.setSelection(pwdInput.length());
                    return;
                }
                return;
        }
    }
}
