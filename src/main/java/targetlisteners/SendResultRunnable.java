package targetlisteners;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Reports on the UI thread whether the watch took the new sport targets. On success the targets are
 * read back from the watch, so every screen showing them gets the new values.
 */
public final class SendResultRunnable implements Runnable {
    public final SportTargetActivity activity;
    public final boolean success;

    public SendResultRunnable(SportTargetActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            activity.showMessage(R.string.success_to_modify);
            // The targets are read back from the watch rather than set locally, so every screen
            // gets the values the watch holds.
            App.watch.querySportTarget();
        } else {
            // No query on failure, so screens keep the targets they had.
            activity.showMessage(R.string.set_fail);
        }
    }
}
