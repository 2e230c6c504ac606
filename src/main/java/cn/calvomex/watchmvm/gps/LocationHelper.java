/*
 * Wraps a LocationClient that runs with a background notification and turns each LocationResult
 * into a GpsFix for one OnLocationUpdateListener. startLoc creates the client on first use,
 * applies the option, restarts it and starts a single-thread scheduler that checks every 10
 * seconds whether results have stopped; stopLoc tears both down. lastSend links the two: location
 * callbacks refresh it, and the scheduled check reads it to emit a status-1 fix once it is more
 * than 10 seconds old. Set the update listener before startLoc, since results that arrive without
 * one are dropped.
 */
package cn.calvomex.watchmvm.gps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClientOption;

import cn.calvomex.watchmvm.R;

import location.LocationClient;
import location.LocationListener;
import location.LocationResult;

import locsdk.ErrorReporter;
import locsdk.LocationCore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.gps.GpsFix;

public class LocationHelper implements LocationListener {
    private final Context context;
    private final Notification notification;
    private LocationClient client;
    private boolean isLocation = false;
    private OnLocationUpdateListener listener;
    private ScheduledExecutorService pool;
    /**
     * volatile because it is read on the scheduler's thread and written from the location
     * callback, so each write must be visible across threads.
     */
    private volatile long lastSend = System.currentTimeMillis();

    public interface OnLocationUpdateListener {
        void onLocationUpdate(GpsFix fix);
    }

    public LocationHelper(Context context, Notification notification) {
        this.context = context;
        this.notification = notification;
    }

    private Notification getDefNotification() {
        // The channel id and name are both the package name. If no NotificationManager is
        // available this method returns null, and startLoc passes that null on.
        String channelId = context.getPackageName();
        NotificationChannel channel = new NotificationChannel
                (channelId, channelId, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        manager.createNotificationChannel(channel);

        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.notification_icon_background)
                .setContentTitle("定位服务")
                .setContentText("正在运行")
                .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    private GpsFix into(LocationResult loc) {
        // Error code 14 maps to status 1, the same status used for stale reports; code 0 maps to a
        // full fix; null or any other code maps to status 2.
        if (loc != null && loc.errorCode == 14) {
            GpsFix fix = new GpsFix();
            fix.status = 1;
            return fix;
        }

        if (loc != null && loc.errorCode == 0) {
            // status is not set here, so a good fix keeps whatever status a new GpsFix starts
            // with.
            GpsFix fix = new GpsFix();
            fix.timestamp = loc.getTime();
            fix.longitude = loc.longitude;
            fix.latitude = loc.latitude;
            fix.altitude = loc.altitude;
            return fix;
        }

        GpsFix fix = new GpsFix();
        fix.status = 2;
        return fix;
    }

    private void sendStaleFix() {
        long now = System.currentTimeMillis();
        // lastSend is not reset here, so with no results the stale fix repeats on every 10-second
        // run. The run at 10 s sees a gap of about 10000 ms and reports only if the gap is
        // strictly greater, while the run at 20 s sees about 20000 ms and reports.
        if (now - lastSend > 10 * 1000) {
            if (listener != null) {
                GpsFix fix = new GpsFix();
                fix.status = 1;
                listener.onLocationUpdate(fix);
            }
        }
    }

    /**
     * The stale check as a static entry (app.callback.DispatchRunnable kind 2 runs it).
     */
    public static void runTask(LocationHelper helper) {
        helper.sendStaleFix();
    }

    private void startGPSDemo() {
        if (pool == null) {
            // stopLoc shuts the pool down and nulls it, and startLoc returns early while running,
            // so each start gets a fresh pool with one periodic task.
            pool = Executors.newScheduledThreadPool(1);
        }

        // Resetting lastSend makes the gap count from this start rather than from construction or
        // an earlier run.
        lastSend = System.currentTimeMillis();
        // 超过10秒没有定位结果时上报一次状态
        pool.scheduleAtFixedRate(this::sendStaleFix, 10, 10, TimeUnit.SECONDS);
    }

    public boolean isLocation() {
        return isLocation;
    }

    @Override
    public void onLocationChanged(LocationResult loc) {
        // Refreshed even when no listener is set, which keeps the stale check quiet.
        lastSend = System.currentTimeMillis();

        if (listener != null) {
            GpsFix fix = into(loc);
            listener.onLocationUpdate(fix);
        }
    }

    public LocationHelper setOnLocationUpdateListener(OnLocationUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean startLoc(AMapLocationClientOption option) {
        // A repeated start while running keeps the current option and ignores the new one.
        if (isLocation) {
            return true;
        }

        if (client == null) {
            // If creation or setup throws, the error is printed, false is returned and isLocation
            // stays false; without a supplied notification the default one is used.
            try {
                client = new LocationClient(context);
                client.setLocationListener(this);
                client.enableBackgroundLocation(721, notification == null ? getDefNotification() : notification);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        client.setLocationOption(option);
        isLocation = true;

        client.stopLocation();
        client.startLocation();
        startGPSDemo();
        return true;
    }

    public void stopLoc() {
        // isLocation is cleared first, so a later startLoc runs again even if the teardown below
        // throws.
        isLocation = false;

        if (client != null) {
            try {
                LocationCore core = client.core;
                if (core != null) {
                    // Failures in this step are reported and swallowed so the client is still
                    // stopped, destroyed and dropped; the next startLoc then creates a new client.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("j", true);
                        core.sendMessage(1024, bundle, 0L);
                    } catch (Throwable e) {
                        ErrorReporter.report(e, "ALManager", "disableBackgroundLocation");
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "AMClt", "dBackL");
            }
            client.stopLocation();
            client.destroy();
            client = null;
        }
        try {
            if (pool != null) {
                // shutdownNow cancels the periodic stale check, and nulling the pool lets the next
                // start create a new one.
                pool.shutdownNow();
                pool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
