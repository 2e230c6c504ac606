// Stand-in for the Alipay pay SDK's statistics recorder (under a renamed package), named by
// app/util/AppUtilKt.parseResultWithDefaults: it logs the exception instead of reporting it.
package paystats;

import android.util.Log;

import paysession.PaySession;

public final class StatsRecorder {
    public static void recordException(PaySession session, String category, String name, Throwable throwable) {
        Log.w("StatsRecorder", category + "/" + name, throwable);
    }
}
