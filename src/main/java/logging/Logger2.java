package logging;

import android.util.Log;

/** The app's logger: every message goes to logcat under one tag, at the level its name gives. */
public final class Logger2 {
    private static final String TAG = "AodWatch";

    private Logger2() {
    }

    public static void trace(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void g(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String msg) {
        warn(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(String msg, Throwable t) {
        error(msg, t);
    }

    public static void exception(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logError(String msg) {
        error(msg);
    }
}
