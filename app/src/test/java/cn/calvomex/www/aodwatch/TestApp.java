package cn.calvomex.www.aodwatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.www.carkeygenerator.db.CarKeyDbHelper;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests start it: App itself, as a new process would start it, plus one step after each test. App.onCreate sets the car-key
 * database up on a thread of its own, which posts its result to static LiveData; a post still queued when
 * Robolectric clears the main looper would leave that LiveData pending for the rest of the JVM. So each test
 * ends by letting that thread finish and delivering what it posted.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        // a test's app is a new process: the Bluetooth hub singleton of an earlier test's app is not kept
        BluetoothHelper2.instance = null;
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        awaitCarKeyDbSetUp();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the thread of App.onCreate's car-key database set-up, if it still runs (other chains may wait for good). */
    public static void awaitCarKeyDbSetUp() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if ("DialCallbackHost".equals(e.getKey().getName()) && Arrays.stream(e.getValue())
                    .anyMatch(f -> f.getClassName().startsWith(CarKeyDbHelper.class.getName()))) {
                try {
                    e.getKey().join(10_000);
                } catch (InterruptedException x) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
