/*
 * Shows one status row per permission group and refreshes every row in onResume, so returning from
 * a system permission dialog or a settings page redraws the current state. For each row it asks
 * PermissionChecker, or PowerManager for the battery exemption. When something is missing, the
 * button reads request, is enabled, is made visible and gets a fresh click listener. Otherwise it
 * reads authorized and is disabled. The Bluetooth and GPS rows also need GPS to be switched on.
 * Leaving with back reports a success result to the caller.
 */
package cn.calvomex.www.aodwatch.device.permissions;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import app.alarm.callbacks.NavClickListener;

import cn.calvomex.www.aodwatch.databinding.ActivityYfpermissionsBinding;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Arrays;

import listeners.PermissionRequestListener;

import logging.Logger2;

import app.screens.ActionClickListener;
import app.screens.DeviceActivity;

public class YFPermissionsActivity extends DeviceActivity<ActivityYfpermissionsBinding>
{
    public static final int INITIAL_STATE = 0;

    @Override
    public void setActionBarTitle(String title, int background)
    {
        // The background argument is ignored, and the main action bar drawable is always used.
        super.setActionBarTitle(title, R.drawable.action_bar_bk_main);
    }

    @Override
    public void onBackPressed()
    {
        // -1 is Activity.RESULT_OK. It is set before super.onBackPressed, which finishes the
        // activity, so the caller receives it.
        this.setResult(-1);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setStatusBar(false, this.getColor(R.color.main_screen_bk));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Logger2.debug("----------------------------------------------------------------------------");

        // 蓝牙权限检测
        String[] deniedPermissions = PermissionChecker.getScanPermissions(this);
        Logger2.debug(Arrays.toString(deniedPermissions));

        // GPS being off counts as missing even when every scan permission is granted, which
        // matches the scan check in hasAllPermissions.
        if (deniedPermissions.length > 0 || !PermissionChecker.isGpsEnabled(this)) {
            this.vb.btPermissionRequestBtn.setText(R.string.request);
            this.vb.btPermissionRequestBtn.setEnabled(true);
            this.vb.btPermissionRequestBtn.setVisibility(View.VISIBLE);
            // Each request listener gets its own fixed integer code, and setOnClickListener
            // replaces any listener left from an earlier resume.
            this.vb.btPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 3
            ));
        } else {
            // The granted branch does not touch visibility, so the button keeps whatever
            // visibility the layout or an earlier resume gave it.
            this.vb.btPermissionRequestBtn.setText(R.string.authorized);
            this.vb.btPermissionRequestBtn.setEnabled(false);
        }

        // 获取天气权限检测
        deniedPermissions = PermissionChecker.getLocationPermissions(this);
        Logger2.debug(Arrays.toString(deniedPermissions));

        // Uses the same location list as the GPS row further down, but this row ignores whether
        // GPS is switched on.
        if (deniedPermissions.length > 0) {
            this.vb.weatherPermissionRequestBtn.setText(R.string.request);
            this.vb.weatherPermissionRequestBtn.setEnabled(true);
            this.vb.weatherPermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.weatherPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 0
            ));
        } else {
            this.vb.weatherPermissionRequestBtn.setText(R.string.authorized);
            this.vb.weatherPermissionRequestBtn.setEnabled(false);
        }

        // 电话相关权限检测
        deniedPermissions = PermissionChecker.getTelecomPermissions(this);
        Logger2.debug(Arrays.toString(deniedPermissions));

        // Any one of the five phone permissions being missing is enough to show the request
        // button.
        if (deniedPermissions.length > 0) {
            this.vb.telecomPermissionRequestBtn.setText(R.string.request);
            this.vb.telecomPermissionRequestBtn.setEnabled(true);
            this.vb.telecomPermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.telecomPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 5
            ));
        } else {
            this.vb.telecomPermissionRequestBtn.setText(R.string.authorized);
            this.vb.telecomPermissionRequestBtn.setEnabled(false);
        }

        // 短信相关权限检测
        deniedPermissions = PermissionChecker.getSmsPermissions(this);
        Logger2.debug(Arrays.toString(deniedPermissions));

        if (deniedPermissions.length > 0) {
            this.vb.smsPermissionRequestBtn.setText(R.string.request);
            this.vb.smsPermissionRequestBtn.setEnabled(true);
            this.vb.smsPermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.smsPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 4
            ));
        } else {
            this.vb.smsPermissionRequestBtn.setText(R.string.authorized);
            this.vb.smsPermissionRequestBtn.setEnabled(false);
        }

        // The helper button is wired on every resume, whatever the SMS permission state.
        this.vb.smsPermissionHelperBtn.setOnClickListener(NavClickListener.PERMISSION_LISTENER);

        // 安卓系统通知栏读取权限 检测
        boolean isUnauthorized = !PermissionChecker.isNotificationListenerEnabled(this);

        // Logs the granted state, which is the inverse of isUnauthorized.
        Logger2.debug("permission ? " + !isUnauthorized);
        if (isUnauthorized) {
            this.vb.systemNotificationBarPermissionRequestBtn.setText(R.string.request);
            this.vb.systemNotificationBarPermissionRequestBtn.setEnabled(true);
            this.vb.systemNotificationBarPermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.systemNotificationBarPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 2
            ));
        } else {
            this.vb.systemNotificationBarPermissionRequestBtn.setText(R.string.authorized);
            this.vb.systemNotificationBarPermissionRequestBtn.setEnabled(false);
        }

        // 防省电相关权限检测
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager falls into the authorized branch, matching how hasAllPermissions
        // treats a missing power service.
        if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(this.getPackageName())) {
            this.vb.batterIgnorePermissionRequestBtn.setText(R.string.request);
            this.vb.batterIgnorePermissionRequestBtn.setEnabled(true);
            this.vb.batterIgnorePermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.batterIgnorePermissionRequestBtn.setOnClickListener(new ActionClickListener(
                    this, powerManager
            ));
        } else {
            this.vb.batterIgnorePermissionRequestBtn.setText(R.string.authorized);
            this.vb.batterIgnorePermissionRequestBtn.setEnabled(false);
        }

        // Gps链接检测
        deniedPermissions = PermissionChecker.getLocationPermissions(this);
        Logger2.debug(Arrays.toString(deniedPermissions));

        boolean isGettingGps = PermissionChecker.isGpsEnabled(this);
        Logger2.debug("gps: " + isGettingGps);

        // Unlike the weather row, this row asks for action when either a location permission is
        // missing or GPS is off.
        if (deniedPermissions.length > 0 || !isGettingGps) {
            this.vb.gpsPermissionRequestBtn.setText(R.string.request);
            this.vb.gpsPermissionRequestBtn.setEnabled(true);
            this.vb.gpsPermissionRequestBtn.setVisibility(View.VISIBLE);
            this.vb.gpsPermissionRequestBtn.setOnClickListener(new PermissionRequestListener(
                    this, 1
            ));
        } else {
            this.vb.gpsPermissionRequestBtn.setText(R.string.authorized);
            this.vb.gpsPermissionRequestBtn.setEnabled(false);
        }
    }
}
