package cn.calvomex.www.aodwatch.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Foreground service that keeps the app (and so the watch link) alive in the background, showing
 * a standing notification that opens the main screen. MainActivity starts it with
 * KEY_NOTIFICATION_EXECUTE = 1 when Bluetooth is on; {@link #running} tells whether it runs.
 */
public class BleServiceNotification extends Service {
    public static final String KEY_NOTIFICATION_EXECUTE = "KEY_NOTIFICATION_EXECUTE";
    public static final String CHANNEL_ID = "ble_service";
    /**
     * startForeground rejects an id of 0, so this id must stay nonzero.
     */
    public static final int NOTIFICATION_ID = 0x1001;

    /**
     * Volatile, so other threads see the latest start or stop.
     */
    public static volatile boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only; binding is refused.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a KEY_NOTIFICATION_EXECUTE of 1 puts the service in the foreground. A null intent,
        // as after a sticky restart, leaves it in the background with running still false.
        if (intent != null && intent.getIntExtra(KEY_NOTIFICATION_EXECUTE, 0) == 1) {
            startForeground(NOTIFICATION_ID, buildNotification());
            running = true;
        }
        return START_STICKY;
    }

    public Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 a notification needs a channel. Creating a channel that already exists is
        // harmless, and IMPORTANCE_LOW keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE is required from Android 12. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses a single pending intent.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.ble_service_running))
                .setContentIntent(pending)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        running = false;
        // Removes the standing notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }
}
