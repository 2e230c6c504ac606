package logging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/** The app's logger: every message goes to logcat under one tag, at the level its name gives. */
public final class Logger2 {
    /**
     * One tag for all messages, so logcat can filter the whole app by it.
     */
    private static final String TAG = "AodWatch";
    /** Whether the callers add their detailed dumps (frames in hex) to the log. */
    public static boolean enabled = true;
    /** The application context that {@link #toast} shows on; set by whoever starts the app. */
    public static Context context;

    /**
     * Only static methods; no instances.
     */
    private Logger2() {
    }

    public static void trace(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * d, g, log and write are aliases that all log at debug level.
     */
    public static void d(String msg) {
        debug(msg);
    }

    public static void g(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void write(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Alias of info.
     */
    public static void i(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * Alias of warn.
     */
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

    /**
     * Logs at error level without a throwable.
     */
    public static void logError(String msg) {
        error(msg);
    }

    /** Shows the message briefly to the user (on the main thread) and logs it. */
    public static void toast(String msg) {
        info(msg);
        // Without a context the message is only logged.
        if (context != null) {
            // Posted to the main looper so a toast can be requested from any thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
