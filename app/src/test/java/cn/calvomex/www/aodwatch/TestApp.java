package cn.calvomex.www.aodwatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.watch.dispatch.BluetoothHelper2;
import java.lang.reflect.Method;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests start it: App itself, as a new process would start it, plus one step after each test. App.onCreate sets the car-key
 * database up on a thread of its own, which posts its result to static LiveData; a post still queued when
 * Robolectric clears the main looper would leave that LiveData pending for the rest of the JVM. So each test
 * ends by letting that thread finish and delivering what it posted.
 */
public class TestApp extends App implements TestLifecycleApplication {
    /** The request-chain threads App.onCreate starts (the car-key database set-up). */
    private static final java.util.List<Thread> startThreads = new java.util.ArrayList<>();

    @Override
    public void onCreate() {
        // a test's app is a new process: the Bluetooth hub singleton of an earlier test's app is not kept
        BluetoothHelper2.instance = null;
        // This is a snapshot taken before onCreate, so only the threads this onCreate starts are
        // tracked.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        super.onCreate();
        // Threads from an earlier test's app are dropped.
        startThreads.clear();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DialCallbackHost".equals(t.getName()) && !before.contains(t)) {
                startThreads.add(t);
            }
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // The join comes first, so the result has been posted before the idle delivers it.
        awaitCarKeyDbSetUp();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the threads App.onCreate started (its car-key database set-up) to end. */
    public static void awaitCarKeyDbSetUp() {
        for (Thread t : startThreads) {
            try {
                // The 10 s cap keeps a stuck thread from hanging the run.
                t.join(10_000);
            } catch (InterruptedException x) {
                // The interrupt flag is restored for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }
}
