package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.devicesettings.DialogCancelClickListener;
import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;

/**
 * One-button alert (title, message, sure); its creation callback fills the texts and the action.
 * Sure cancels it unless the callback sets another action; a tap outside the card closes it only
 * when cancelable.
 */
public class OneButtonAlertDialog extends ActionSheetDialog<DialogOneBtnAlertBinding> {

    public OneButtonAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onAfterViewBinding() {
        // Super runs first; with no builder this makes the window full-screen and transparent.
        super.onAfterViewBinding();
        vb.sureBtn.setOnClickListener(new DialogCancelClickListener(this, 0));
        // The outside area gets its own listener kind, so it can respect whether the dialog is
        // cancelable, while sure always acts.
        vb.dismissTouchView.setOnClickListener(new DialogCancelClickListener(this, 1));
    }
}
