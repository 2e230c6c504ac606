package keygen;

import android.view.View;

import app.callback2.OneButtonAlertDialog;

/**
 * The button of the key-generator's "check passed" notice: closes it (kind 0).
 */
public final class KeyGenerateClickListener implements View.OnClickListener {
    public final OneButtonAlertDialog dialog;
    public final int kind;

    /**
     * Holds the dialog that the button closes.
     */
    public KeyGenerateClickListener(OneButtonAlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every click closes the notice, whatever kind holds.
        dialog.dismiss();
    }
}
