package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fakewatch.FakeWatch;
import cn.calvomex.www.aodwatch.App;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** For the watch jobs' tests: waiting on the app's threads, a watch linked. */
public final class WatchJobs {
    private WatchJobs() {
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 30 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 30000);
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after ms. */
    public static void until(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            // Each round moves the looper's clock 20 ms, then sleeps 20 ms of wall time for the
            // app's other threads.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which connected() catches for its sync wait.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The text of the app's last toast (a TToast: a toast with its own view). */
    public static String lastMessage() {
        // Reads TToast's own view text, not the shadow's; null only before any toast has shown.
        return ShadowToast.getLatestToast() == null ? null
                : String.valueOf(com.telravio.www.tview.app.toast.TToast.views.toastView.getText());
    }

    /**
     * A watch that answers the reads made after connect (firmware version 1.0.2.0, and its
     * settings: system, sedentary, drink, sleep 22:00-07:00, hand light, heart rate, do-not-disturb
     * and pushes, all on), paired and linked through the app's own connect path.
     */
    public static FakeWatch connected(String address, String name) throws InterruptedException {
        return connected(new FakeWatch(address, name));
    }

    /** The same for a watch set up already (its own firmware version kept, if it has one). */
    public static FakeWatch connected(FakeWatch watch) throws InterruptedException {
        watch.battery(0, 80);
        // Keys pack the type into the high byte and the id into the low byte: 0x21 << 8 | 0x2C is
        // 0x212C. putIfAbsent keeps an answer the watch was set up with.
        watch.answers.putIfAbsent(0x21 << 8 | 0x2C, r -> FakeWatch.reply(0x21, 0x2C, new byte[]{0, 2, 0, 1, 0, 0}));
        watch.allSettings(new byte[]{(byte) 0xC1, 0x57, 0, 0,
                1, 2, 10, 0,                    // system: mode 1, 24 h, screen on 10 s
                2, 1, 60, 0x7F, 0x20, 0x03, (byte) 0xE0, 0x04, // sedentary
                2, 1, 0, 60, 0, 0x7F, (byte) 0xE0, 0x04,     // drink
                22, 0, 7, 0,                    // sleep
                5, 2, 2,                        // hand light
                2, 1, 10, 0, 0, 0,              // heart rate
                2, 22, 7, 0, 0,                 // do-not-disturb
                0x07, 0x02});                   // pushes: calls, SMS, WeChat; notifications
        // the sync after connect: system settings and time taken, sport target, blood-oxygen
        // setting, no sport now, no exception log
        watch.command(0x10, 1).command(0x14, 1);
        // put replaces any answer given before for these keys.
        watch.answers.put(0x22 << 8 | 54, r -> FakeWatch.reply(0x22, 54, new byte[12]));
        watch.answers.put(0x23 << 8 | 73, r -> FakeWatch.reply(0x23, 73, new byte[]{2, 0, 0, 0, 0, 0}));
        watch.answers.put(0x23 << 8 | 23, r -> FakeWatch.reply(0x23, 24, new byte[]{2, 0}));
        watch.answers.put(0x23 << 8 | 65, r -> FakeWatch.reply(0x23, 65, new byte[]{0}));
        watch.noOtherRecords(); // a logged-in user's sync also reads the watch's health records
        watch.paired();
        App.watchVM.connectBLE(watch.device.getAddress(), watch.device.getName());
        // The watch counts as connected once the settings, push settings and firmware version have
        // all been read.
        until(() -> App.watchVM.devSettings.getValue() != null && App.watchVM.devSettings.getValue().pushSet != null
                && App.watchVM.devSettings.getValue().fwVersion != null, 30000);
        try {
            // the sync after connect: its late results would redraw what a test is changing
            until(() -> App.watchVM.syncProgress.getValue() != null && App.watchVM.syncProgress.getValue() != 0, 30000);
        } catch (AssertionError stillSyncing) {
            // a sync still running does not keep the test from its job
        }
        // Cleared, so a test's checks see only what is taken after connecting.
        watch.taken.clear();
        return watch;
    }
}
