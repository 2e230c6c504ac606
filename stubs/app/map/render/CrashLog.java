// Stand-in for the AMap SDK's internal error log, which the reflection helper copied into app/util/AppUtils calls.
package app.map.render;

import android.util.Log;

public final class CrashLog {
    private CrashLog() {
    }

    public static void log(Throwable e, String where, String what) {
        Log.w("AMap", where + " " + what, e);
    }
}
