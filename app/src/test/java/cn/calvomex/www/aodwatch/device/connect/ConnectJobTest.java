package cn.calvomex.www.aodwatch.device.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DeviceFragment;
import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import testsupport.AppStart;
import fakewatch.FakeWatch;

/** Find a watch (scan list, QR code), connect it, reconnect after a drop, unbind. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobTest {
    static final String MAC = "C0:FF:EE:00:13:01";
    FakeWatch watch;
    /** A second watch in range, closed after the test like {@link #watch}. */
    FakeWatch other;

    @Before
    public void setUp() {
        // one Bluetooth helper per app, as App's first view model made it (the static outlives a test's app)
        BluetoothHelper2.instance = new BluetoothHelper2(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
        ScanQrCodeActivity.scannedResult = null; // a static too: the code an earlier test read
    }

    @After
    public void tearDown() throws Exception {
        waitForChains();
        App.watchVM.removeConnectedDevice();
        Thread.sleep(300);
        if (watch != null) watch.close();
        if (other != null) other.close();
    }

    /** Waits (up to 20 s) for the app's request chains (threads "DialCallbackHost") to end. */
    public static void waitForChains() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DialCallbackHost".equals(t.getName())) t.join(Math.max(1, end - System.currentTimeMillis()));
        }
    }

    public static DeviceFragment deviceTab(MainActivity main) {
        main.vb.bottomNavi.setSelectedItemId(R.id.tab_device);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) return (DeviceFragment) f;
        }
        throw new AssertionError("no device tab");
    }

    static ConnectDevActivity openConnect(MainActivity main) throws Exception {
        deviceTab(main).vb.devConnectControlBtn.performClick();
        Intent next = AppStart.nextStarted(main, 2000);
        assertEquals(ConnectDevActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConnectDevActivity.class, next).setup().get();
    }

    static RecyclerView.ViewHolder row(ConnectDevActivity a, String mac) throws Exception {
        return AppStart.await(() -> {
            a.vb.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            a.vb.rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < a.adapter.items.size(); i++) {
                if (mac.equals(a.adapter.items.get(i).address)) return a.vb.rv.findViewHolderForAdapterPosition(i);
            }
            return null;
        }, 8000);
    }

    static void waitStatus(int status) throws Exception {
        AppStart.await(() -> Integer.valueOf(status).equals(App.watchVM.leConnectorStatus.getValue()) ? true : null, 10000);
    }

    @Test
    public void scannedWatchIsListedTappedAndConnected() throws Exception {
        AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        watch = new FakeWatch(MAC, "AOD-W1").connectAnswers().allSettings(new byte[4]).ack(0x10, 20).noOtherRecords().battery(1, 80);
        // not paired yet: it is found by the scan alone, and the app pairs it when it is tapped
        ConnectDevActivity connect = openConnect(main);
        assertTrue(connect.scanning);
        AppStart.await(() -> App.watchVM.isScanning() ? true : null, 5000);
        watch.advertise();
        RecyclerView.ViewHolder row = row(connect, MAC);
        assertEquals("AOD-W1", ((ConnectDevActivity.DeviceAdapter.DeviceViewHolder) row).binding.devNameView.getText().toString());

        row.itemView.performClick();
        assertFalse(connect.scanning);
        waitStatus(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, connect.vb.curtConnectedDevPanel.getVisibility());
        assertEquals(MAC, connect.vb.devMacView.getText().toString());
        assertEquals(View.GONE, connect.vb.devConnectingProgressBar.getVisibility());
        // back on the device tab: the watch shows connected
        DeviceFragment tab = deviceTab(main);
        tab.showDevice();
        assertEquals(main.getString(R.string.connected), tab.vb.dev.devConnectState.getText().toString());
    }

    @Test
    public void aWatchThatNeverAnswersIsGivenUpWithAReconnectPrompt() throws Exception {
        AppStart.loggedIn();
        ConnectDevActivity connect = openConnect(AppStart.startToMain());
        // paired, but no link ever comes up
        BluetoothDevice silent = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:13:09");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(silent));
        connect.vb.scanControlBtn.performClick(); // the scan stops, as a tap on a listed watch stops it
        AppStart.await(() -> App.watchVM.isScanning() ? null : true, 5000);
        App.watchVM.connectBLE(silent.getAddress(), "AOD-W9");
        waitStatus(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectDevActivity.CONNECT_TIMEOUT_MS));
        assertTrue(connect.loadingDialog.isShowing());
        assertEquals(connect.getString(R.string.connect_timeout_reconnect), connect.loadingDialog.vb.titleView.getText().toString());
        assertNull(App.watchVM.getCurtDev());
    }

    @Test
    public void droppedLinkIsReconnectedThenUnbound() throws Exception {
        watch = new FakeWatch(MAC, "AOD-W1").paired().connectAnswers().allSettings(new byte[4]).ack(0x10, 20).noOtherRecords();
        java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
        App.watchVM.connectBLE(MAC, "AOD-W1");
        waitStatus(1);
        watch.dropLink();
        // lost (3), at once handed to the reconnect (5, then 0 connecting)
        AppStart.await(() -> Integer.valueOf(1).equals(App.watchVM.leConnectorStatus.getValue()) ? null : true, 10000);
        // the connection daemon connects the same watch again
        waitStatus(1);
        assertEquals(MAC, App.watchVM.getCurtDev().address);
        // unbind: the link is closed and the watch is forgotten
        App.watchVM.removeConnectedDevice();
        waitStatus(2);
        assertNull(App.watchVM.getCurtDev());
        assertEquals("", AppStart.await(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("WATCH_VM_SP_NAME", 0).getString("CONNECTED_DEV_MAC", ""), 5000));
        // the one connection daemon, kept through the reconnect, has ended with the unbind
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("ConnectionDaemonThread".equals(t.getName()) && !before.contains(t)) t.join(5000);
            assertFalse(t.getName(), "ConnectionDaemonThread".equals(t.getName()) && !before.contains(t) && t.isAlive());
        }
    }

    @Test
    public void afterAnUnbindAQrCodeLinksAnotherWatch() throws Exception {
        AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        // two watches in range, neither paired with the phone
        FakeWatch second = other = new FakeWatch("C0:FF:EE:13:0C:03", "AOD WATCH Q7").connectAnswers().allSettings(new byte[4])
                .ack(0x10, 20).noOtherRecords();
        watch = new FakeWatch(MAC, "AOD-W1").connectAnswers().allSettings(new byte[4]).ack(0x10, 20).noOtherRecords();
        ConnectDevActivity connect = openConnect(main);
        AppStart.await(() -> App.watchVM.isScanning() ? true : null, 5000);
        watch.advertise();
        row(connect, MAC).itemView.performClick();
        waitStatus(1);
        // unbound on the connect screen
        connect.vb.disconnectDev.performClick();
        ((app.callback2.LoadingDialog) connect.dialog).vb.sureBtn.performClick();
        waitStatus(2);
        // the old link closes on the Bluetooth thread, a second later
        AppStart.await(() -> BluetoothHelper2.getInstance().connections.isEmpty() ? true : null, 5000);
        // then the QR code of the second watch
        second.advertise();
        connect.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ConnectDevActivity.MENU_QR));
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class,
                AppStart.nextStarted(connect, 2000)).setup().get();
        android.hardware.Camera cam = camera(scan);
        shadowOf(cam).invokePreviewCallback(qrFrame(cam, "AOD WATCH Q7,c0-ff-ee-13-0c-03"));
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        waitStatus(1);
        assertEquals("C0:FF:EE:13:0C:03", App.watchVM.getCurtDev().address);
    }

    /** The camera of the scan screen's QR view. */
    static android.hardware.Camera camera(ScanQrCodeActivity scan) throws Exception {
        java.lang.reflect.Field f = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (android.hardware.Camera) f.get(scan.vb.zXingView);
    }

    /** One camera preview frame (NV21) showing the text as a QR code. */
    static byte[] qrFrame(android.hardware.Camera cam, String text) throws Exception {
        android.hardware.Camera.Size size = cam.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) - 40;
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (m.get(x, y)) frame[(y + 20) * size.width + x + 20] = 0;
            }
        }
        return frame;
    }

    @Test
    public void qrCodeWithoutAddressIsRefusedAndOneWithAddressConnects() throws Exception {
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        android.hardware.Camera cam = camera(scan);
        shadowOf(cam).invokePreviewCallback(qrFrame(cam, "AOD-W9 sn 12345"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scan.getString(R.string.qr_code_invalid), AppStart.latestToastText());
        assertNull(ScanQrCodeActivity.scannedResult);
        // the scan goes on: the next code is read
        shadowOf(cam).invokePreviewCallback(qrFrame(cam, "AOD-W9,c0-ff-ee-00-13-09"));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.sureBtn).performClick();
        assertTrue(scan.isFinishing());
        assertArrayEquals(new String[]{"AOD-W9", "C0:FF:EE:00:13:09"}, App.watchVM.getCurtDev2());
        // not paired: the watch is looked for by a scan for its name and address
        AppStart.await(() -> App.watchVM.isScanning() ? true : null, 5000);
    }
}
