package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.devicesettings.DialogDismissClickListener;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;

/**
 * Two-button alert (title, message, cancel, sure); its creation callback fills the texts and the
 * sure action. Cancel dismisses it; a tap outside the card dismisses it only when cancelable.
 */
public class LoadingDialog extends ActionSheetDialog<DialogTwoBtnAlertBinding> {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onAfterViewBinding() {
        // Super runs first; with no builder this makes the window full-screen and transparent.
        super.onAfterViewBinding();
        vb.cancelBtn.setOnClickListener(new DialogDismissClickListener(this, 0));
        // The outside area gets its own listener kind, so it can respect whether the dialog is
        // cancelable.
        vb.dismissTouchView.setOnClickListener(new DialogDismissClickListener(this, 1));
    }
}
