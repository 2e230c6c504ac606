/*
 * Serves DeviceActivity in two roles. As the listener for an invalid login token, it shows a
 * notice and starts the login screen. As the creation callback of a one-button alert dialog, it
 * fills in the disconnected-device title, the message and the button text. It then wires the
 * button to DialogActionClickListener type 0, which leads back to the main screen.
 */
package app.screens;

import android.app.Dialog;

import cn.calvomex.watchmvm.network.RequestHelper;
import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import androidx.viewbinding.ViewBinding;

public final class TokenInvalidDialogHelper implements RequestHelper.OnTokenInvalidListener, OnTDialogCreateCallback
{
    public final DeviceActivity activity;

    public TokenInvalidDialogHelper(DeviceActivity activity, int type)
    {
        this.activity = activity;
    }

    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding binding_)
    {
        DeviceActivity context = activity;
        DialogOneBtnAlertBinding binding = (DialogOneBtnAlertBinding) binding_;

        binding.titleView.setText(R.string.device_connect_had_disconnected);
        binding.msgView.setText(R.string.reconnect_need_finish_activity);
        binding.sureBtn.setText(R.string.sure);
        // The listener receives the dialog created here, so pressing the button dismisses this
        // same dialog.
        binding.sureBtn.setOnClickListener(new DialogActionClickListener(context, dialog, 0));
    }

    @Override
    public void onTokenInvalid()
    {
        activity.showMessage(R.string.token_invalid_notice);
        // The login screen clears this task and is started in its place.
        LoginActivity.start(activity);
    }
}
