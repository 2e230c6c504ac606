/*
 * Runnable that DialogButtonListener posts to the UI thread. Both the mode 0 branch and every
 * other mode call RegisterAndModifyActivity.loginWithForm on the stored activity, so the mode does
 * not change what runs.
 */
package app.ui.login;

import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;

public final class RegisterRunnable implements Runnable {
    public final int mode;
    public final RegisterAndModifyActivity activity;

    public RegisterRunnable(RegisterAndModifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                RegisterAndModifyActivity.loginWithForm(this.activity);
                return;
            default:
                RegisterAndModifyActivity.loginWithForm(this.activity);
        }
    }
}
