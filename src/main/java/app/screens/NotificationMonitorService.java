/*
 * Notification listener service that asks the system to rebind it when created or started. On
 * every posted or removed notification, it sends a music-change broadcast and checks that the
 * app's music monitor has a service intent. Each step sits in its own try block, so failures are
 * only printed and never stop the service.
 */
package app.screens;

import android.content.ComponentName;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cn.calvomex.www.aodwatch.App;

import java.util.Objects;

import app.media.MusicMonitorOwner;
import app.media.MusicSessionMonitor;

/**
 * 通知管理服务
 */
public class NotificationMonitorService extends NotificationListenerService {
    public static final int STATE_IDLE = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        // Rebinds by the service's own component name; any exception is printed and creation
        // carries on.
        try {
            requestRebind(new ComponentName(this, NotificationMonitorService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        try {
            // A music-change broadcast goes out on every notification event; requireNonNull throws when there is no
            // session monitor, and the catch only logs that.
            MusicSessionMonitor.broadcastMusicChange(this);
            MusicMonitorOwner notificationRemoteMusicMonitor = App.instance.musicMonitorOwner;
            Objects.requireNonNull(notificationRemoteMusicMonitor.getServiceIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Handled the same way as a posted notification.
        super.onNotificationRemoved(sbn);
        try {
            MusicSessionMonitor.broadcastMusicChange(this);
            MusicMonitorOwner notificationRemoteMusicMonitor = App.instance.musicMonitorOwner;
            Objects.requireNonNull(notificationRemoteMusicMonitor.getServiceIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The rebind request repeats on every start command before the default result is
            // returned.
            requestRebind(new ComponentName(this, NotificationMonitorService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
