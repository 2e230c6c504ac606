package cn.calvomex.www.aodwatch.information;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** For the shop's and the articles' tests: waiting on the screens while the cloud stand-in answers. */
final class ScreenWait {
    private ScreenWait() {
    }

    /** Runs the main looper until the condition holds (background HTTP threads answer meanwhile). */
    static void until(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the main looper by 50 ms runs posted and delayed UI work. The sleep gives
            // the HTTP threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs the UI work posted by whatever made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
