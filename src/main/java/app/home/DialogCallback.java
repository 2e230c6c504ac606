package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import app.dispatch.DialogClickBinder;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Fills the start-up prompts of the main screen's dialog queue. Kind 0: permissions missing, sure
 * opens the permission checklist; kind 1: notifications off, sure opens the app's notification
 * settings. Both come back through MainActivity.intentLauncher; cancel moves the queue on.
 */
public final class DialogCallback implements OnTDialogCreateCallback<DialogTwoBtnAlertBinding> {
    public final MainActivity.DialogQueue dialogQueue;
    public final int kind;

    public DialogCallback(MainActivity.DialogQueue dialogQueue, int kind) {
        this.dialogQueue = dialogQueue;
        this.kind = kind;
    }

    @Override
    public void onTDialogCreate(Dialog dialog, DialogTwoBtnAlertBinding binding) {
        MainActivity activity = dialogQueue.mainActivity;
        binding.cancelBtn.setText(R.string.cancel);
        // Both kinds use the grant-permission label on the sure button.
        binding.sureBtn.setText(R.string.grant_permission);
        if (kind == 0) {
            binding.titleView.setText(R.string.permission_request);
            binding.msgView.setText(R.string.permission_request_msg);
        } else {
            binding.titleView.setText(R.string.notification_request);
            binding.msgView.setText(R.string.notification_request_msg);
        }
        binding.sureBtn.setOnClickListener(v -> onSure(dialog, activity));
        DialogClickBinder.bindClickListener(dialogQueue, dialog, kind, binding.cancelBtn);
    }

    private void onSure(Dialog dialog, MainActivity activity) {
        // Dismissed before launching, so the prompt is gone when the screen returns.
        dialog.dismiss();
        Intent intent;
        if (kind == 0) {
            intent = new Intent(activity, YFPermissionsActivity.class);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // A "package" URI with this app's package name selects the app whose details page
            // opens.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Launched through intentLauncher, so returning from the screen moves the prompt queue on.
        activity.intentLauncher.launch(intent);
    }
}
