/*
 * Cancels the bottom sheet it was built with when its view is clicked. Every index, 0 to 7 and any
 * other, takes the same path, so the number a caller passes (0 from the address sheet, 8 from the
 * sleep-time sheet) does not change the outcome.
 */
package app.callback2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogCancelListener implements View.OnClickListener {
    public final int which;
    public final BottomSheetDialog dialog;

    public DialogCancelListener(BottomSheetDialog dialog, int which) {
        this.which = which;
        // The switch has only a default branch, so the dialog field is assigned for every index.
        // This keeps the field final and set to whatever dialog was passed.
        switch (which) {
            default: {
                this.dialog = dialog;
                return;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Dialog.cancel runs the dialog's cancel listener, if one is set, and then dismisses it.
        switch (which) {
            case 0: {
                this.dialog.cancel();
                return;
            }
            case 1: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 2: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 3: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 4: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 5: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 6: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            case 7: {
                BottomSheetDialog dialog = this.dialog;
                dialog.cancel();
                return;
            }
            default: {
                // Index 8 from the sleep-time sheet lands here.
                BottomSheetDialog dialog = this.dialog;
                int flag = SleepTimeDialog.DEFAULT_VALUE;
                dialog.cancel();
                return;
            }
        }
    }
}
