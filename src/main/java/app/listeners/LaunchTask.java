/*
 * Wraps one deferred navigation call as a Runnable; run hands the stored activity to
 * LaunchActivity.navigateByLoginState.
 */
package app.listeners;

import cn.calvomex.www.aodwatch.LaunchActivity;

public final class LaunchTask implements Runnable {
    public final int kind;
    public final LaunchActivity activity;

    public LaunchTask(LaunchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every kind value, 0 or any other, takes the same branch.
        switch (kind) {
            case 0:
            default: {
                LaunchActivity.navigateByLoginState(activity);
        }
        return;
    }
}
}
