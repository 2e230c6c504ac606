package app.listeners;

import android.app.Activity;

import logging.Logger2;
import app.screens.DeviceActivity;
import app.tasks.CaptchaRunnable;
import cn.calvomex.watchmvm.gps.GpsDataSyncHelper;
import cn.calvomex.www.aodwatch.App;

/**
 * Answers the GPS helper's permission checks. A result is reported back to app.gpsDataSyncHelper,
 * which must be non-null when these methods run.
 */
public final class GpsPermissionChecker implements GpsDataSyncHelper.OnCheckOrRequestListener, DeviceActivity.GpsCallback {
    public final App app;

    public GpsPermissionChecker(App app, int i) {
        this.app = app;
    }

    /**
     * The 30 s timeout is cancelled before the result is forwarded, so the helper is not also
     * given the timeout outcome.
     */
    public void onLocationResult(boolean z) {
        Logger2.debug("isLocationEnable(request): " + z);
        App app = this.app;
        app.handler.removeCallbacks(app.locationTimeoutTask);
        app.gpsDataSyncHelper.onPermissionAndGPSResult(z);
    }

    @Override
    public void checkOrRequestLoc() {
        App app = this.app;
        // If location is already usable, success is reported at once with no prompt and no
        // timeout.
        if (app.isLocationReady()) {
            app.gpsDataSyncHelper.onPermissionAndGPSResult(true);
            return;
        }
        Activity currActivity = null;
        try {
            // The top of the activity stack. An empty stack or a cleared reference leaves
            // currActivity null.
            currActivity = app.activityStack.activities.peek().get();
        } catch (Exception e) {
            // 取不到当前页面时保持为 null
        }
        Logger2.debug("currActivity: " + currActivity);

        // Only a DeviceActivity on top can show the prompt. Anything else, including null, reports
        // failure at once.
        if (!(currActivity instanceof DeviceActivity)) {
            app.gpsDataSyncHelper.onPermissionAndGPSResult(false);
            return;
        }
        // The 30000 ms timeout is posted before the prompt. onLocationResult cancels it.
        app.handler.postDelayed(app.locationTimeoutTask, 30000);
        app.handler.post(new CaptchaRunnable(app, currActivity));
    }
}
