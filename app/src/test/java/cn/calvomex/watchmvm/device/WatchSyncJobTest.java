package cn.calvomex.watchmvm.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.www.aodwatch.App;

import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.FakeWatch;
import watch.battery.BatteryInfo;

/** J14 (battery and settings read after connect) and J15 (sync watch and cloud). */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncJobTest {
    static final String MAC = "C0:FF:EE:00:14:01";
    /** All settings: system (mode 1, 24 h, screen 300 s), heart rate (on, 08:00-22:00, every 10), push flags. */
    static final byte[] SETTINGS = {0x01, 0x44, 0, 0, 1, 2, 0x2C, 0x01, 2, 8, 0, 22, 0, 10, 0x55, 0x02};
    FakeWatch watch;

    @Before
    public void setUp() {
        BluetoothHelper2.instance = new BluetoothHelper2(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
    }

    @After
    public void tearDown() throws Exception {
        App.watchVM.removeConnectedDevice();
        Thread.sleep(300);
        if (watch != null) watch.close();
    }

    @Test
    public void batteryAndSettingsReachTheViewModelAfterConnect() throws Exception {
        AppStart.loggedIn();
        AppStart.startToMain();
        watch = new FakeWatch(MAC, "AOD-W2").version(3, 2, 1, 0, 7).allSettings(SETTINGS)
                .battery(2, 85).ack(0x10, 20);
        App.watchVM.connectBLE(MAC, "AOD-W2");
        YFWatchSettings s = AppStart.await(() -> {
            YFWatchSettings v = App.watchVM.devSettings.getValue();
            return v != null && v.rtHeartRate != null ? v : null;
        }, 20000);
        assertTrue(s.baseSystemSettings.use24Hour);
        assertEquals(300, s.baseSystemSettings.screenOnTime);
        assertTrue(s.rtHeartRate.enabled);
        assertEquals(22, s.rtHeartRate.alarmRate); // end hour
        assertTrue(s.pushSet.telecom);
        assertEquals("0.1.2.3.007", s.fwVersion.getFullVersion());
        BatteryInfo b = AppStart.await(App.watchVM.batteryInfo::getValue, 20000);
        assertEquals(85, b.level);
    }

    @Test
    public void syncUploadsTheWatchHeartRateToTheCloud() throws Exception {
        AppStart.loggedIn();
        AppStart.startToMain();
        watch = new FakeWatch(MAC, "AOD-W2").version(3, 2, 1, 0, 7).allSettings(SETTINGS)
                .battery(2, 85).ack(0x10, 20).todayHeartRate(0, 72);
        App.watchVM.connectBLE(MAC, "AOD-W2");
        // the sync that follows the connect sets the watch's time and uploads its records; the newest
        // values are then read back from the cloud
        QueryHealthNewestResponseData newest = AppStart.await(() -> {
            QueryHealthNewestResponseData n = App.watchVM.newestHealthInfo.getValue();
            return n != null && n.hrData != null && !n.hrData.rtData.isEmpty() ? n : null;
        }, 60000);
        assertEquals(72, newest.hrData.rtData.get(0).value);
        byte[] time = watch.acked.get(0x22 << 8 | 20);
        assertEquals(7, time.length);
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2000, time[0]);
        assertEquals(2, time[6]); // 24-hour clock, as the watch's settings say
    }

    @Test
    public void aGarbledFrameIsDroppedAndTheNextOneRead() throws Exception {
        watch = new FakeWatch(MAC, "AOD-W2").version(3, 2, 1, 0, 7).ack(0x10, 20);
        byte[] wrong = SETTINGS.clone();
        wrong[5] = 1; // 12-hour clock
        // the first settings reply arrives spoilt, the second whole
        watch.answers.put(0x23 << 8 | 0x3B, req -> {
            watch.sendGarbled(FakeWatch.reply(0x23, 0x3B, wrong));
            return FakeWatch.reply(0x23, 0x3B, SETTINGS);
        });
        App.watchVM.connectBLE(MAC, "AOD-W2");
        YFWatchSettings s = AppStart.await(() -> {
            YFWatchSettings v = App.watchVM.devSettings.getValue();
            return v != null && v.rtHeartRate != null ? v : null;
        }, 20000);
        assertTrue(s.baseSystemSettings.use24Hour);
    }
}
