package cn.calvomex.www.aodwatch.device.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.callback2.LoadingDialog;
import app.home.BluetoothCallback;
import app.watch.dispatch.BluetoothHelper2;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;
import testsupport.AppStart;

/** The permission checklist, opened from the main screen's permission prompt. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsJobTest {
    static final String[] SCAN = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE};
    static final String[] TELECOM = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS};
    static final String[] SMS = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS};

    final Application app = RuntimeEnvironment.getApplication();

    void gps(boolean on) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    void assertRow(TextView button, boolean authorized) {
        assertEquals(app.getString(authorized ? R.string.authorized : R.string.request), button.getText().toString());
        assertEquals(!authorized, button.isEnabled());
    }

    @Test
    public void checklistFromThePromptShowsEachRowsStateAndRechecksOnReturn() throws Exception {
        shadowOf(app).grantPermissions(SCAN);
        shadowOf(app).grantPermissions(LOCATION);
        gps(false);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "other.app/other.Listener");
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        ((DialogTwoBtnAlertBinding) ((LoadingDialog) m.dialogQueue.currentDialog).vb).sureBtn.performClick();
        Intent open = shadowOf(m).getNextStartedActivityForResult().intent;
        ActivityController<YFPermissionsActivity> c = Robolectric.buildActivity(YFPermissionsActivity.class, open).setup();
        YFPermissionsActivity p = c.get();
        // Bluetooth scanning is granted but needs GPS on as well
        assertRow(p.vb.btPermissionRequestBtn, false);
        assertRow(p.vb.weatherPermissionRequestBtn, true);
        assertRow(p.vb.gpsPermissionRequestBtn, false);
        assertRow(p.vb.telecomPermissionRequestBtn, false);
        assertRow(p.vb.smsPermissionRequestBtn, false);
        assertRow(p.vb.systemNotificationBarPermissionRequestBtn, false);
        // the phone row asks for the phone permissions still missing
        p.vb.telecomPermissionRequestBtn.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String[] asked = shadowOf(p).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).containsAll(java.util.Arrays.asList(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)));
        assertFalse(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // GPS switched on and the phone permissions granted elsewhere: the rows follow on return
        gps(true);
        shadowOf(app).grantPermissions(TELECOM);
        c.pause().resume();
        assertRow(p.vb.btPermissionRequestBtn, true);
        assertRow(p.vb.gpsPermissionRequestBtn, true);
        assertRow(p.vb.telecomPermissionRequestBtn, true);
        assertRow(p.vb.smsPermissionRequestBtn, false);
    }

    @Test
    public void withEverythingGrantedMainAsksForNothing() throws Exception {
        shadowOf(app).grantPermissions(SCAN);
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app).grantPermissions(TELECOM);
        shadowOf(app).grantPermissions(SMS);
        gps(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/cn.calvomex.watchmvm.device.push.NotificationService");
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        // (an app-update prompt may come, when the cloud has a newer release)
        AppStart.await(cn.calvomex.www.aodwatch.App.versionHolder.get().newestVersionInfo);
        java.util.List<android.app.Dialog> prompts = new java.util.ArrayList<>(m.dialogQueue.pendingDialogs);
        if (m.dialogQueue.currentDialog != null) prompts.add(m.dialogQueue.currentDialog);
        for (android.app.Dialog d : prompts) {
            assertFalse(app.getString(R.string.permission_request).equals(
                    ((DialogTwoBtnAlertBinding) ((LoadingDialog) d).vb).titleView.getText().toString()));
            assertFalse(app.getString(R.string.notification_request).equals(
                    ((DialogTwoBtnAlertBinding) ((LoadingDialog) d).vb).titleView.getText().toString()));
        }
        // with all granted Main listens for Bluetooth coming on, until it is closed
        BluetoothHelper2 helper = BluetoothHelper2.getInstance();
        assertTrue(helper.localStatusListeners.contains(m.bluetoothCallback));
        m.finish();
        AppStart.destroyFinished();
        assertFalse(helper.localStatusListeners.stream().anyMatch(l -> l instanceof BluetoothCallback
                && ((BluetoothCallback) l).activity == m));
    }
}
