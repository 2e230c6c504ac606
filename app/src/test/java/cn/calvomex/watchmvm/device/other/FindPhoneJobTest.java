package cn.calvomex.watchmvm.device.other;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.function.BooleanSupplier;

import fakewatch.FakeWatch;

/** The watch looks for the phone, which makes itself noticed until the watch stops. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneJobTest {
    private FakeWatch watch;

    @After
    public void close() throws InterruptedException {
        if (watch != null) {
            watch.disconnectThroughApp();
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void findFromTheWatchVibratesTheSilentPhoneAndStopEndsIt() throws Exception {
        watch = new FakeWatch("AA:BB:CC:DD:EE:27", "AOD WATCH S1");
        watch.connectThroughApp(new byte[]{0, 0x40, 0, 0, 0, 0});
        Context app = RuntimeEnvironment.getApplication();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));

        watch.send(FakeWatch.reply(0x27, 1, new byte[0]));
        assertTrue("the phone vibrates", waitFor(vibrator::isVibrating));
        assertEquals(20000, vibrator.getMilliseconds());

        watch.send(FakeWatch.reply(0x27, 2, new byte[0]));
        assertTrue("the vibration stops", waitFor(vibrator::isCancelled));
        assertFalse(vibrator.isVibrating());
    }
}
