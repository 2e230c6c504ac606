// Stand-in for the AMap location SDK's internal manager behind a client (location.LocationClient.core), which
// cn.calvomex.watchmvm.gps.LocationHelper messages directly: message 1024 ends background location, and with the
// bundle flag "j" set also removes its notification.
package locsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import location.LocationClient;

public class LocationCore {
    public static final int MSG_DISABLE_BACKGROUND = 1024;

    private final LocationClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationCore(LocationClient client) {
        this.client = client;
    }

    public void sendMessage(int what, Bundle data, long delayMs) {
        // Every other message is dropped here, unlike the SDK's own manager.
        if (what != MSG_DISABLE_BACKGROUND) {
            return;
        }
        boolean removeNotification = data != null && data.getBoolean("j", false);
        handler.postDelayed(() -> client.disableBackgroundLocation(removeNotification), delayMs);
    }
}
