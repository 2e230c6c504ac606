package cn.calvomex.www.aodwatch.sport.target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySportTargetBinding;
import com.telravio.www.tview.app.toast.TToast;

import device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fakewatch.FakeWatch;
import testsupport.AppStart;
import testsupport.WatchJobs;

/** Daily step, distance and calorie targets, read from and set on a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class SportTargetJobTest {
    private static void touch(android.view.View bar, float x) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    @Test
    public void theTargetsChosenOnTheScreenAreSetOnTheWatch() throws Exception {
        AppStart.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothHelper2.instance = new BluetoothHelper2(app);
        FakeWatch watch = new FakeWatch("AA:BB:CC:DD:EE:19", "WATCH").battery(1, 90).sportTargets(8000, 5000, 300).sportToday(4321, 150, 3000);
        try {
            App.watch.connectBLE(new DeviceInfo(watch.device));
            WatchJobs.until(() -> App.watch.sport.getValue() != null && App.watch.sport.getValue().targetStep == 8000);
            SportTargetActivity a = Robolectric.buildActivity(SportTargetActivity.class).setup().get();
            ActivitySportTargetBinding vb = a.vb;
            assertEquals("8000", vb.sportTargetStep.getText().toString());
            assertEquals("5.0", vb.sportDistanceStep.getText().toString());
            assertEquals("300", vb.sportHeatStep.getText().toString());

            // the step bar dragged to its middle
            touch(vb.sportTargetStepPb, vb.sportTargetStepPb.getWidth() * 0.5f);
            assertEquals("10500", vb.sportTargetStep.getText().toString());
            int toasts = ShadowToast.shownToastCount();
            vb.sportTargetSave.performClick();
            WatchJobs.until(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Changed", TToast.views.toastView.getText().toString());
            assertArrayEquals(new int[]{10500, 5000, 300}, watch.sportTargets);
            // read back from the watch
            WatchJobs.until(() -> App.watch.sport.getValue().targetStep == 10500);
        } finally {
            watch.close();
        }
    }

    @Test
    public void aTargetTheWatchRefusesIsReportedAndNotKept() throws Exception {
        AppStart.loggedIn();
        BluetoothHelper2.instance = new BluetoothHelper2(RuntimeEnvironment.getApplication());
        FakeWatch watch = new FakeWatch("AA:BB:CC:DD:EE:20", "WATCH").battery(1, 90).sportTargets(8000, 5000, 300).sportToday(0, 0, 0);
        watch.answers.put(0x22 << 8 | 0x38, req -> FakeWatch.reply(0x22, 0x38, new byte[]{0}));
        try {
            App.watch.connectBLE(new DeviceInfo(watch.device));
            WatchJobs.until(() -> App.watch.sport.getValue() != null && App.watch.sport.getValue().targetStep == 8000);
            SportTargetActivity a = Robolectric.buildActivity(SportTargetActivity.class).setup().get();
            touch(a.vb.sportTargetHeatPb, a.vb.sportTargetHeatPb.getWidth());
            assertEquals("10000", a.vb.sportHeatStep.getText().toString());
            int toasts = ShadowToast.shownToastCount();
            a.vb.sportTargetSave.performClick();
            WatchJobs.until(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Setting failed", TToast.views.toastView.getText().toString());
            assertArrayEquals(new int[]{8000, 5000, 300}, watch.sportTargets);
        } finally {
            watch.close();
        }
    }

    @Test
    public void targetsAreRoundedAndKeptWithinTheirLimits() {
        SportTargetActivity a = Robolectric.buildActivity(SportTargetActivity.class).setup().get();
        ActivitySportTargetBinding vb = a.vb;
        // the watch's targets as they reach the screen
        cn.calvomex.watchmvm.device.settings.YFWatchSportProgress p = new cn.calvomex.watchmvm.device.settings.YFWatchSportProgress();
        p.targetStep = 1234;
        p.targetHeat = 20;
        p.targetDistance = 25000;
        App.watch.sport.setValue(p);
        assertEquals("1300", vb.sportTargetStep.getText().toString());
        assertEquals("100", vb.sportHeatStep.getText().toString());
        assertEquals("10.0", vb.sportDistanceStep.getText().toString());
        // the bars from end to end
        touch(vb.sportTargetStepPb, vb.sportTargetStepPb.getWidth() * 2);
        assertEquals("20000", vb.sportTargetStep.getText().toString());
        touch(vb.sportTargetDistancePb, -10);
        assertEquals("1.0", vb.sportDistanceStep.getText().toString());
        touch(vb.sportTargetHeatPb, 0);
        assertEquals("100", vb.sportHeatStep.getText().toString());
    }
}
