package maindialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.update.RomCheckUpdateActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Fills the main screen's firmware-update prompt. Kind 0 (forced, one button): update opens the
 * firmware screen as a must. Kind 1 (optional, two buttons): update opens it, cancel closes the
 * prompt. Either way the prompt queue moves on.
 */
public final class RomUpdateDialogCallback implements OnTDialogCreateCallback {
    public final MainActivity.DialogQueue dialogQueue;
    public final String currentVersion;
    public final int kind;

    public RomUpdateDialogCallback(MainActivity.DialogQueue dialogQueue, String currentVersion, int kind) {
        this.dialogQueue = dialogQueue;
        this.currentVersion = currentVersion;
        this.kind = kind;
    }

    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding binding) {
        TextView title;
        TextView msg;
        TextView sure;
        // The binding's type must match kind: kind 0 expects the one-button binding, any other
        // kind the two-button one, or the cast fails.
        if (kind == 0) {
            DialogOneBtnAlertBinding b = (DialogOneBtnAlertBinding) binding;
            title = b.titleView;
            msg = b.msgView;
            sure = b.sureBtn;
        } else {
            DialogTwoBtnAlertBinding b = (DialogTwoBtnAlertBinding) binding;
            title = b.titleView;
            msg = b.msgView;
            sure = b.sureBtn;
            b.cancelBtn.setText(R.string.cancel);
            // Only the optional prompt can be cancelled; the forced one offers no way out but
            // update.
            b.cancelBtn.setOnClickListener(v -> close(dialog));
        }
        title.setText(R.string.version_update_notice);
        msg.setText(R.string.new_version_can_update);
        sure.setText(R.string.update);
        sure.setOnClickListener(v -> onUpdate(dialog, v));
    }

    private void onUpdate(Dialog dialog, View v) {
        // kind 0 passes true, opening the firmware screen as forced.
        RomCheckUpdateActivity.start(dialogQueue.mainActivity, currentVersion, kind == 0);
        // Closing also shows the next queued prompt, so the queue advances after an update as
        // well.
        close(dialog);
    }

    private void close(Dialog dialog) {
        // Dismissed first, so the next prompt is never shown over this one.
        dialog.dismiss();
        dialogQueue.showNext();
    }
}
