// Stand-in for the Alipay security SDK's internal error log, as app/util3/CodecUtils (its copied codec helpers) calls it.
package app.support;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e, String where, String what) {
        Log.w("SecuritySdk", where + " " + what, e);
    }
}
