// Stand-in for the AMap SDK's internal error log, which the helpers copied into app/util/AppUtils call.
package app.collect;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e, String where, String what) {
        Log.w("AMap", where + " " + what, e);
    }
}
