/*
 * Fills in the alert dialogs of the key generation screen once the dialog library has created
 * them, using the type code to choose the layout. Type 0 expects a two-button binding and builds
 * the exit confirmation. Its sure button hands off to KeyGenerateDialogClickListener type 0. Any
 * other type expects a one-button binding and shows the generation failure message. Its button is
 * handled by KeyGenerateDialogClickListener type 1.
 */
package app.devicesettings;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

public final class DialogCreateCallback implements OnTDialogCreateCallback {
    public final int type;
    public final KeyGenerateActivity activity;

    @Override  // com.telravio.www.tview.app.dialog.OnTDialogCreateCallback
    public final void onTDialogCreate(Dialog dialog, ViewBinding dialogViewBinding) {
        switch (this.type) {
            case 0: {
                KeyGenerateActivity keyGenerateActivity = this.activity;
                // The cast assumes a two-button layout was requested for type 0. Any other binding
                // throws ClassCastException here.
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) dialogViewBinding;
                binding.titleView.setText(R.string.card_generate);
                binding.msgView.setText(R.string.sure_exit_stop_generate);
                binding.cancelBtn.setText(R.string.cancel);
                binding.sureBtn.setText(R.string.exit);
                // Cancel only closes the dialog. Exiting is done by the sure button's listener.
                binding.cancelBtn.setOnClickListener(v -> dialog.cancel());
                binding.sureBtn.setOnClickListener(new KeyGenerateDialogClickListener(keyGenerateActivity, dialog, 0));
                return;
            }
            default: {
                KeyGenerateActivity keyGenerateActivity = this.activity;
                // The cast assumes a one-button layout was requested for every type other than 0.
                DialogOneBtnAlertBinding binding = (DialogOneBtnAlertBinding) dialogViewBinding;
                binding.titleView.setText(R.string.card_generate);
                binding.msgView.setText(
                        keyGenerateActivity.getString(R.string.generateFail));
                binding.sureBtn.setOnClickListener(new KeyGenerateDialogClickListener(keyGenerateActivity, dialog, 1));
            }
        }
    }

    public DialogCreateCallback(KeyGenerateActivity keyGenerateActivity, int i) {
        this.type = i;
        this.activity = keyGenerateActivity;
    }
}
