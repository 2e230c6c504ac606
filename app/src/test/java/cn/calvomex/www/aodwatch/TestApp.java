package cn.calvomex.www.aodwatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Method;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests start it: App itself, plus one step after each test. App.onCreate sets the car-key
 * database up on a thread of its own, which posts its result to static LiveData; a post still queued when
 * Robolectric clears the main looper would leave that LiveData pending for the rest of the JVM. So each test
 * ends by letting that thread finish and delivering what it posted.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DialCallbackHost".equals(t.getName())) {
                try {
                    t.join(10_000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
