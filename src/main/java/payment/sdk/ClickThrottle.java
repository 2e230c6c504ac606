package payment.sdk;

import android.os.SystemClock;

public class ClickThrottle {

    public static long lastCallTime = -1;

    // true when called again within 3 seconds of the last accepted call
    public static synchronized boolean isThrottled() {
        long currentTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentTime - lastCallTime;
        if (elapsedTime < 3000) {
            return true;
        }
        lastCallTime = currentTime;
        return false;
    }

}
