package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Access to the app's notification state (e.g. whether the user allows its notifications).
 */
public final class NotificationHelper {
    /**
     * Kept for the helper's lifetime. Callers query it directly, for example for whether
     * notifications are enabled.
     */
    public final NotificationManagerCompat notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }
}
