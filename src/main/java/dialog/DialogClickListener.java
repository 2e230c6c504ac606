package dialog;

import android.app.Dialog;
import android.view.View;

import cn.calvomex.www.aodwatch.App;

/**
 * A dialog button's click, by kind. Kind 2 is sure of the "disconnect the watch" dialog that
 * app.bundle.SeriesFields builds: it forgets the connected watch, then closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing, and do not close the dialog either.
        if (kind == 2) {
            // The watch is forgotten before the dialog closes.
            App.deviceViewModel.removeConnectedDevice();
            dialog.dismiss();
        }
    }
}
