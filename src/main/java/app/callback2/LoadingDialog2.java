package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.calvomex.www.aodwatch.databinding.DialogLoadingBinding;

/**
 * Spinner with a notice text, shown while a request runs; not cancelable by the user, the screen
 * cancels it when the answer comes.
 */
public class LoadingDialog2 extends ActionSheetDialog<DialogLoadingBinding> {
    public final String notice;

    public LoadingDialog2(@NonNull Context context, int noticeRes) {
        // The resource is resolved once, at construction.
        this(context, context.getString(noticeRes));
    }

    public LoadingDialog2(@NonNull Context context, String notice) {
        super(context);
        this.notice = notice;
        // Goes through ActionSheetDialog's override, so autoDismiss is false as well; neither Back
        // nor an outside tap closes it.
        setCancelable(false);
    }

    @Override
    public void onAfterViewBinding() {
        super.onAfterViewBinding();
        // Set after super, which has already sized the window.
        vb.dialogLoadingNotice.setText(notice);
    }
}
