package cn.calvomex.www.aodwatch.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.YFAppVersionViewModel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback2.LoadingDialog;
import app.home.DeviceFragment;
import cn.calvomex.watchmvm.network.CloudHosts;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import cn.calvomex.www.aodwatch.notification.BleServiceNotification;
import cn.calvomex.www.aodwatch.test.R;
import testsupport.AppStart;
import testsupport.Cloud;

/** The main screen's tabs and its queued start-up prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static String title(Dialog d) {
        return ((DialogTwoBtnAlertBinding) ((LoadingDialog) d).vb).titleView.getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    void select(MainActivity m, int tab) throws InterruptedException {
        m.vb.bottomNavi.setSelectedItemId(tab);
        run(300);
    }

    @Test
    public void mainShowsHealthFirstAsksForPermissionsAndSwitchesTabs() throws Exception {
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        run(500);
        // permissions are missing: the prompt is on screen; "grant" opens the checklist
        Dialog prompt = m.dialogQueue.currentDialog;
        assertTrue(prompt.isShowing());
        assertEquals(str(R.string.permission_request), title(prompt));
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) prompt).vb).sureBtn.performClick();
        assertFalse(prompt.isShowing());
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(YFPermissionsActivity.class.getName(), next.getComponent().getClassName());

        // Bluetooth is on: the start keeps the link alive in a foreground service
        Intent service = AppStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 5000);
        assertEquals(BleServiceNotification.class.getName(), service.getComponent().getClassName());
        BleServiceNotification running = Robolectric.buildService(BleServiceNotification.class, service).create().startCommand(0, 1).get();
        assertTrue(BleServiceNotification.running);
        assertEquals(BleServiceNotification.NOTIFICATION_ID, shadowOf(running).getLastForegroundNotificationId());

        assertTrue(m.navigationHelper.isVisible());
        select(m, R.id.tab_sport);
        assertTrue(m.deviceHelper.isVisible());
        assertFalse(m.navigationHelper.isVisible());
        select(m, R.id.tab_device);
        DeviceFragment device = null;
        for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) device = (DeviceFragment) f;
        }
        assertTrue(device.isVisible());
        assertFalse(m.deviceHelper.isVisible());
        // no watch yet: the tab offers to connect one
        assertEquals(View.VISIBLE, device.vb.dev.noConnectView.getVisibility());
        device.vb.devConnectControlBtn.performClick();
        assertEquals(ConnectDevActivity.class.getName(),
                shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        select(m, R.id.tab_mine);
        assertTrue(m.watchService.isVisible());
        assertFalse(device.isVisible());
        select(m, R.id.tab_health);
        assertTrue(m.navigationHelper.isVisible());
    }

    @Test
    public void promptsComeOneAtATimeNotificationsThenAppUpdateThenPermissions() throws Exception {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Cloud.server().publishAppVersion("999");
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        Dialog first = m.dialogQueue.currentDialog;
        assertEquals(str(R.string.notification_request), title(first));
        // the update answer arrives while the first prompt is up: it waits, ahead of the permissions
        AppStart.await(() -> m.dialogQueue.pendingDialogs.size() == 2 ? Boolean.TRUE : null, 10000);
        assertTrue(first.isShowing());
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) first).vb).cancelBtn.performClick();
        Dialog second = m.dialogQueue.currentDialog;
        assertTrue(second.isShowing());
        assertEquals(str(R.string.version_update_notice), title(second));
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) second).vb).cancelBtn.performClick();
        Dialog third = m.dialogQueue.currentDialog;
        assertEquals(str(R.string.permission_request), title(third));
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) third).vb).cancelBtn.performClick();
        assertNull(m.dialogQueue.currentDialog);
        assertTrue(m.dialogQueue.pendingDialogs.isEmpty());
    }

    @Test
    public void anErrorPageForTheAppVersionCheckEndsItAsUnreadable() throws Exception {
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        System.setProperty(CloudHosts.PROPERTY, "127.0.0.1:" + gateway.getAddress().getPort());
        try {
            YFAppVersionViewModel versions = App.versionHolder.get();
            versions.newestVersionInfo.setValue(null);
            versions.queryNewest(null);
            assertEquals(-4, AppStart.await(versions.newestVersionInfo).code);
        } finally {
            gateway.stop(0);
            Cloud.server();
        }
    }

    @Test
    public void firmwarePromptIsSkippedWithoutAConnectedWatch() throws Exception {
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        // the start-up prompts (an app update too, when the cloud has a newer release) answered
        AppStart.await(cn.calvomex.www.aodwatch.App.versionHolder.get().newestVersionInfo);
        run(200);
        while (m.dialogQueue.currentDialog != null) {
            ((DialogTwoBtnAlertBinding) ((LoadingDialog) m.dialogQueue.currentDialog).vb).cancelBtn.performClick();
        }
        LoadingDialog rom = new LoadingDialog(m);
        rom.tag = "TAG_ROM";
        LoadingDialog other = new LoadingDialog(m);
        m.dialogQueue.pendingDialogs.add(rom);
        m.dialogQueue.pendingDialogs.add(other);
        m.dialogQueue.showIfIdle();
        assertFalse(rom.isShowing());
        assertSame(other, m.dialogQueue.currentDialog);
        assertTrue(other.isShowing());
        assertTrue(m.dialogQueue.pendingDialogs.isEmpty());
    }

    @Test
    public void onReturnFromAPromptsScreenTheQueueMovesOn() throws Exception {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        Dialog first = m.dialogQueue.currentDialog;
        assertEquals(str(R.string.notification_request), title(first));
        AppStart.await(cn.calvomex.www.aodwatch.App.versionHolder.get().newestVersionInfo);
        run(200);
        Dialog waiting = m.dialogQueue.pendingDialogs.peek();
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) first).vb).sureBtn.performClick();
        // the settings screen opened for a result: the next prompt waits until it returns
        Intent settings = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        shadowOf(m).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        run(200);
        assertSame(waiting, m.dialogQueue.currentDialog);
        assertTrue(waiting.isShowing());
    }

    @Test
    public void gpsRequestIsAnsweredAtOnceWhenOnElseItsPromptWaitsItsTurn() throws Exception {
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        android.location.LocationManager lm = (android.location.LocationManager) m.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        java.util.List<Boolean> answers = new java.util.ArrayList<>();
        m.requestGps(answers::add);
        assertEquals(java.util.Collections.singletonList(true), answers);

        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        Dialog permissions = m.dialogQueue.currentDialog;
        m.requestGps(answers::add);
        assertEquals(1, answers.size());
        assertSame(permissions, m.dialogQueue.currentDialog);
        Dialog gps = m.dialogQueue.pendingDialogs.getLast();
        assertFalse(gps.isShowing());
        m.dialogQueue.pendingDialogs.removeIf(d -> d != gps);
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) permissions).vb).cancelBtn.performClick();
        assertSame(gps, m.dialogQueue.currentDialog);
        assertEquals(str(R.string.sport_gps), title(gps));
        // "grant" opens the permission checklist
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) gps).vb).sureBtn.performClick();
        assertFalse(gps.isShowing());
        assertEquals(YFPermissionsActivity.class.getName(),
                shadowOf(m).getNextStartedActivityForResult().intent.getComponent().getClassName());
        app.screens.DeviceActivity.gpsCallback = null;
    }
}
