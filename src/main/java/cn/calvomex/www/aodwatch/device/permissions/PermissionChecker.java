/*
 * Works out which runtime permissions each feature group still lacks, and checks the related
 * system switches: GPS, notification listener access and battery optimization exemption. Each
 * get*Permissions method picks a list for the running Android version and passes it through
 * filterDeniedPermissions, so an empty result means the group is fully granted. hasAllPermissions
 * chains all of these checks. requestPermissions hands a list to PermissionX, with one adapter for
 * forwarding to settings and one for the outcome.
 */
package cn.calvomex.www.aodwatch.device.permissions;

import adapters.PermissionCallbackAdapter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;


import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import logging.Logger2;

import androidx.core.app.NotificationManagerCompat;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

public class PermissionChecker
{
    /**
     * Empty marker type that requestPermissions only passes on, wrapped in a
     * PermissionCallbackAdapter.
     */
    public interface PermissionCallback
    {
    }

    /**
     * 返回需要申请的权限数组，不是返回已经授权的权限
     */
    public static String[] filterDeniedPermissions(FragmentActivity activity, String[] needed)
    {
        // Keeps the order of needed and lets duplicates through unchanged, and an empty input
        // gives an empty array. Example: needed {FINE, COARSE} with only COARSE granted returns
        // {FINE}.
        LinkedList<String> deniedPermissions = new LinkedList<>();

        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions.toArray(new String[0]);
    }

    /**
     * 返回需要申请的权限数组，不是返回已经授权的权限
     */
    public static String[] getScanPermissions(FragmentActivity activity)
    {
        String[] permissions;
        // From Android 12 (API 31), scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Older
        // versions gate Bluetooth scanning behind fine location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
        }

        return PermissionChecker.filterDeniedPermissions(activity, permissions);
    }

    public static String[] getLocationPermissions(FragmentActivity activity)
    {
        String[] permissions;

        // ACCESS_BACKGROUND_LOCATION exists only from Android 10 (API 29), so older versions get
        // the same list without it. READ_PHONE_STATE is in both lists.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            };
        }

        return PermissionChecker.filterDeniedPermissions(activity, permissions);
    }

    public static String[] getTelecomPermissions(FragmentActivity activity)
    {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS
        };

        return PermissionChecker.filterDeniedPermissions(activity, permissions);
    }

    public static String[] getSmsPermissions(FragmentActivity activity)
    {
        // READ_CONTACTS is also in the telecom list, so granting it once shrinks both results.
        String[] permissions = {
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS,
        };

        return PermissionChecker.filterDeniedPermissions(activity, permissions);
    }

    public static boolean isGpsEnabled(FragmentActivity activity)
    {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS on, so it cannot keep the scan or GPS checks in
        // a denied state.
        if (lm == null) {
            return true;
        }

        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasAllPermissions(FragmentActivity activity)
    {
        boolean isFullAuthorized;

        // The && operators short-circuit, so evaluation stops at the first failed check in this
        // order: scan permissions, GPS, location, telecom, SMS, notification listener. Each call
        // queries the system afresh.
        isFullAuthorized = (
                (
                        getScanPermissions(activity).length <= 0
                        && isGpsEnabled(activity)
                ) &&
                        getLocationPermissions(activity).length <= 0 &&
                        getTelecomPermissions(activity).length <= 0 &&
                        getSmsPermissions(activity).length <= 0 &&
                        isNotificationListenerEnabled(activity)
        );

        // The battery exemption is consulted only after every check above has passed.
        if (!isFullAuthorized) {
            return false;
        }

        // 无法获取电源服务时视为已忽略电池优化
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    public static void requestPermissions(
            FragmentActivity activity, String[] permissions, PermissionCallback callback
    )
    {
        Logger2.debug("called");
        // The activity callback and the caller's callback are wrapped separately: the activity
        // offers its settings for permissions denied for good, the caller gets the outcome.
        PermissionBuilder permissionRequest = new PermissionMediator(activity).permissions(permissions);
        // Set before request(), which starts the flow that uses this callback.
        permissionRequest.forwardToSettingsCallback = new PermissionCallbackAdapter(activity);
        permissionRequest.request(new PermissionCallbackAdapter(callback));
    }

    /**
     * 判断在系统通知栏中注册的监听器（NotificationListenerService）是否允许应用读取通知栏信息的权限
     *
     * @return 如果允许，返回 true；否则，返回 false
     */
    public static boolean isNotificationListenerEnabled(FragmentActivity activity)
    {
        Context application = activity.getApplication();
        // Gives true only when the app's own package is among the packages with an enabled
        // notification listener. A listener that is declared but not switched on in system
        // settings gives false.
        Set<String> packages = NotificationManagerCompat.getEnabledListenerPackages(application);

        return packages.contains(activity.getApplication().getPackageName());
    }
}
