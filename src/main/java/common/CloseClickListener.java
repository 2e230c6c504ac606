package common;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog. The code names the dialog it serves (3 connect timeout, 5 app update) and
 * does not change what a click does.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public CloseClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Every code closes the dialog the same way; code is only kept.
        dialog.dismiss();
    }
}
