package cn.calvomex.watchmvm.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.gps.LocationJobTest;
import cn.calvomex.www.aodwatch.App;

import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;

import android.content.Intent;

import cn.calvomex.www.aodwatch.device.connect.ConnectJobTest;
import cn.calvomex.www.aodwatch.device.sync.SyncActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import fakewatch.FakeWatch;
import watch.battery.BatteryInfo;

/** Battery and settings read after connect, and the sync of watch and cloud. */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncJobTest {
    static final String MAC = "C0:FF:EE:00:14:01";
    /** All settings: system (mode 1, 24 h, screen 300 s), heart rate (on, 08:00-22:00, every 10), push flags. */
    static final byte[] SETTINGS = {0x01, 0x44, 0, 0, 1, 2, 0x2C, 0x01, 2, 8, 0, 22, 0, 10, 0x55, 0x02};
    FakeWatch watch;

    @Before
    public void setUp() throws Exception {
        // another test class may have pointed the app at a cloud of its own, now stopped
        System.setProperty(cn.calvomex.watchmvm.network.CloudHosts.PROPERTY, testsupport.Cloud.server().address());
        BluetoothHelper2.instance = new BluetoothHelper2(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
    }

    @After
    public void tearDown() throws Exception {
        ConnectJobTest.waitForChains();
        App.watchVM.removeConnectedDevice();
        Thread.sleep(300);
        if (watch != null) watch.close();
    }

    @Test
    public void batteryAndSettingsReachTheViewModelAfterConnect() throws Exception {
        AppStart.loggedIn();
        AppStart.startToMain();
        watch = new FakeWatch(MAC, "AOD-W2").paired().version(3, 2, 1, 0, 7).connectAnswers().allSettings(SETTINGS)
                .battery(2, 85).ack(0x10, 20).noOtherRecords();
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
    public void syncScreenUploadsTheWatchRecordsToTheCloud() throws Exception {
        AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        LocationJobTest.putWeatherWhereThePhoneIs();
        LocationJobTest.phoneAtTheWeather();
        watch = new FakeWatch(MAC, "AOD-W2").paired().version(3, 2, 1, 0, 7).connectAnswers().allSettings(SETTINGS)
                .battery(2, 85).ack(0x10, 20).todayHeartRate(0, 72).noOtherRecords()
                .capture(0x26, 16, new byte[]{1}).capture(0x26, 28, new byte[]{1});
        App.watchVM.connectBLE(MAC, "AOD-W2");
        // the sync that follows the connect sets the watch's time, sends it the weather where the phone
        // is and uploads its records; the newest values are then read back from the cloud
        assertEquals(72, newestHeartRate(1).get(0).value);
        LocationJobTest.assertWeatherSent(watch);
        byte[] time = watch.acked.get(0x22 << 8 | 20);
        assertEquals(7, time.length);
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2000, time[0]);
        assertEquals(2, time[6]); // 24-hour clock, as the watch's settings say
        AppStart.await(() -> App.watchVM.syncProgress.getValue() == null ? true : null, 20000);

        // the watch measures again; the user syncs from the device tab's sync screen
        watch.todayHeartRate(1, 75);
        ConnectJobTest.deviceTab(main).vb.dev.syncDataBtn.performClick();
        Intent next = AppStart.nextStarted(main, 2000);
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, next).setup().get();
        sync.vb.syncDataBtn.performClick();
        AppStart.await(() -> Integer.valueOf(0).equals(App.watchVM.syncProgress.getValue()) ? true : null, 5000);
        assertFalse(sync.vb.syncDataBtn.isEnabled());
        assertEquals(75, newestHeartRate(2).get(1).value);
    }

    @Test
    public void anUnbindDuringASyncWithNoDeviceEndsTheSyncAndTheLink() throws Exception {
        AppStart.loggedIn();
        AppStart.startToMain();
        // the watch's settings lack the system section, so a sync first asks for them again
        watch = new FakeWatch(MAC, "AOD-W2").paired().connectAnswers().allSettings(new byte[4]).ack(0x10, 20).noOtherRecords();
        App.watchVM.connectBLE(MAC, "AOD-W2");
        AppStart.await(() -> Integer.valueOf(3).equals(App.watchVM.syncProgress.getValue()) ? true : null, 30000);
        ConnectJobTest.waitForChains(); // the sync after connect and what follows it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        // the sync of Main's start holds the device it read before the watch's link came up: none;
        // its query for the system settings cannot be sent
        assertTrue(App.watchVM.syncData(null, new cn.calvomex.watchmvm.device.data.SyncDataCondition()));
        unbindAndAssertTheSyncEnds(before);
    }

    @Test
    public void anUnbindDuringTheSyncAfterConnectEndsTheSync() throws Exception {
        AppStart.loggedIn();
        AppStart.startToMain();
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        watch = new FakeWatch(MAC, "AOD-W2").paired().connectAnswers().allSettings(SETTINGS).battery(2, 85).ack(0x10, 20);
        // the watch takes the sync's queries for its log but answers none of them
        watch.answers.put(0x23 << 8 | 65, req -> {
            asked.countDown();
            return FakeWatch.reply(0x23, 0xFE, new byte[0]);
        });
        App.watchVM.connectBLE(MAC, "AOD-W2");
        AppStart.await(() -> asked.getCount() == 0 ? true : null, 30000); // the sync waits for the log
        // the sport-progress queries started beside the sync wait for the watch's report with no time-out,
        // and share one listener, so only the sync's own thread, the one in the log query, is checked
        java.util.Set<Thread> notTheSync = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
        assertTrue(notTheSync.removeIf(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(e -> e.getClassName().equals(SyncSystemConfigNode.class.getName()))));
        // the sync's wait for the answer ends with the link, before the request's own time-outs
        unbindAndAssertTheSyncEnds(notTheSync);
        // a sport-progress query left waiting ends with the test, as it would with the app's process
        notTheSync.stream().filter(t -> "DialCallbackHost".equals(t.getName())).forEach(Thread::interrupt);
    }

    /**
     * Unbinds the watch: its link closes, no watch is current, and the chain threads (the sync's
     * steps) started since {@code before} end within 5 s.
     */
    static void unbindAndAssertTheSyncEnds(java.util.Set<Thread> before) throws InterruptedException {
        App.watchVM.removeConnectedDevice();
        AppStart.await(() -> BluetoothHelper2.getInstance().connections.isEmpty() ? true : null, 10000);
        assertNull(App.watchVM.getCurtDev());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DialCallbackHost".equals(t.getName()) && !before.contains(t)) {
                t.join(5000);
                assertFalse(t.isAlive());
            }
        }
    }

    /** The newest day's heart rate read back from the cloud once it holds the given count of readings. */
    static java.util.List<cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData> newestHeartRate(int count)
            throws Exception {
        return AppStart.await(() -> {
            QueryHealthNewestResponseData n = App.watchVM.newestHealthInfo.getValue();
            return n != null && n.hrData != null && n.hrData.rtData.size() >= count ? n.hrData.rtData : null;
        }, 60000);
    }

    @Test
    public void aGarbledFrameIsDroppedAndTheNextOneRead() throws Exception {
        watch = new FakeWatch(MAC, "AOD-W2").paired().version(3, 2, 1, 0, 7).connectAnswers().ack(0x10, 20).noOtherRecords();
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
