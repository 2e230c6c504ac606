/*
 * Fills a one-button alert when it is created, choosing the title text by type and wiring its
 * button to a JaltaLorClickListener; every variant shows the same message and button text.
 */
package jaltalor.callback;

import android.app.Dialog;

import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.update.RomCheckUpdateActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import androidx.viewbinding.ViewBinding;

public final class JaltaLorDialogCallback implements OnTDialogCreateCallback {
    /**
     * 0 means the update check failed, 1 a download failure, and any other value an install
     * failure.
     */
    public final int type;
    public final RomCheckUpdateActivity activity;

    public JaltaLorDialogCallback(final RomCheckUpdateActivity activity,
                                   final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        // The cast assumes the binding handed over is the one-button alert layout; any other
        // binding throws ClassCastException.
        DialogOneBtnAlertBinding vb = (DialogOneBtnAlertBinding) viewBinding;
        switch (type) {
            case 0 -> {
                vb.titleView.setText(R.string.fail_2_check_update);
                vb.msgView.setText(R.string.sure_and_leave_activity);
                vb.sureBtn.setText(R.string.sure);
                // Listener type 2 does not post null to the update status; this dialog is shown
                // while that status is still null.
                vb.sureBtn.setOnClickListener(new JaltaLorClickListener(activity, dialog, 2));
            }
            case 1 -> {
                vb.titleView.setText(R.string.download_fail);
                vb.msgView.setText(R.string.sure_and_leave_activity);
                vb.sureBtn.setText(R.string.sure);
                vb.sureBtn.setOnClickListener(new JaltaLorClickListener(activity, dialog, 0));
            }
            default -> {
                vb.titleView.setText(R.string.fail_2_install);
                vb.msgView.setText(R.string.sure_and_leave_activity);
                vb.sureBtn.setText(R.string.sure);
                vb.sureBtn.setOnClickListener(new JaltaLorClickListener(activity, dialog, 1));
            }
        }
    }
}
