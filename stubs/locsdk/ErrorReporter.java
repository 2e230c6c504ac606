// Stand-in for the AMap location SDK's internal error log, which cn.calvomex.watchmvm.gps.LocationHelper calls.
package locsdk;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e, String className, String method) {
        Log.w("AMapLocation", className + "." + method, e);
    }
}
