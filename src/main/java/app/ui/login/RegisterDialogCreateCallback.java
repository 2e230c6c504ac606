/*
 * Fills in a two-button alert once the dialog is created and attaches DialogButtonListener
 * instances to its buttons. Mode 0 builds the password-update success dialog, and any other mode
 * builds the registration success dialog. Both show need_login_now as the message, and their
 * confirm buttons lead to RegisterAndModifyActivity.loginWithForm through RegisterRunnable.
 */
package app.ui.login;

import android.app.Dialog;

import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import androidx.viewbinding.ViewBinding;

public final class RegisterDialogCreateCallback implements OnTDialogCreateCallback {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public RegisterDialogCreateCallback(RegisterAndModifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        RegisterAndModifyActivity act;
        DialogTwoBtnAlertBinding binding;
        int action;
        switch(this.mode) {
            case 0:
                act = this.activity;
                // The binding is cast without a check, so the dialog must be built from
                // DialogTwoBtnAlertBinding or a ClassCastException follows.
                binding = (DialogTwoBtnAlertBinding)viewBinding;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                binding.titleView.setText(R.string.update_pwd_success);
                binding.msgView.setText(R.string.need_login_now);
                // Only the confirm button gets a listener in this mode: DialogButtonListener mode
                // 2 dismisses the dialog and posts RegisterRunnable mode 0.
                binding.sureBtn.setOnClickListener(new DialogButtonListener(act, dialog, 2));
                return;
            default:
                act = this.activity;
                binding = (DialogTwoBtnAlertBinding)viewBinding;
                action = RegisterAndModifyActivity.DEFAULT_ACTION;
                binding.titleView.setText(R.string.register_success);
                binding.msgView.setText(R.string.need_login_now);
                // Confirm, mode 0, dismisses and posts RegisterRunnable mode 1, while cancel, mode
                // 1, dismisses and finishes the activity.
                binding.sureBtn.setOnClickListener(new DialogButtonListener(act, dialog, 0));
                binding.cancelBtn.setOnClickListener(new DialogButtonListener(act, dialog, 1));
        }
    }
}
