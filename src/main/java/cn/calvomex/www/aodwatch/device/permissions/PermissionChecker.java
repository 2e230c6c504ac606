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

import androidx.appcompat.widget.m_2;

import compat.CompatActivity;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import logging.Logger2;

import notification.NotificationListenerCache;

import request.PermissionRequest;

public class PermissionChecker
{
    public interface PermissionCallback
    {
    }

    /**
     * 返回需要申请的权限数组，不是返回已经授权的权限
     */
    public static String[] filterDeniedPermissions(CompatActivity activity, String[] needed)
    {
        // Keeps the order of the input array in the result.
        LinkedList<String> deniedPermissions = new LinkedList<>();

        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        // An empty result means every permission in the list is granted; an empty input also
        // yields an empty array.
        return deniedPermissions.toArray(new String[0]);
    }

    /**
     * 返回需要申请的权限数组，不是返回已经授权的权限
     */
    public static String[] getScanPermissions(CompatActivity activity)
    {
        String[] permissions;
        // From Android 12 on, scanning uses the Bluetooth scan and connect permissions; earlier
        // versions need fine location instead.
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

    public static String[] getLocationPermissions(CompatActivity activity)
    {
        String[] permissions;

        // Background location exists as a separate permission only from Android 10 on, so it is
        // requested only there.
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

    public static String[] getTelecomPermissions(CompatActivity activity)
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

    public static String[] getSmsPermissions(CompatActivity activity)
    {
        String[] permissions = {
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS,
        };

        return PermissionChecker.filterDeniedPermissions(activity, permissions);
    }

    public static boolean isGpsEnabled(CompatActivity activity)
    {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            // A missing location service counts as enabled, so the GPS condition never blocks on
            // such devices.
            return true;
        }

        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasAllPermissions(CompatActivity activity)
    {
        boolean isFullAuthorized;

        // Mirrors the checks in YFPermissionsActivity.onResume; a new row added there must be
        // added here too for full authorization to match.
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

        if (!isFullAuthorized) {
            return false;
        }

        // 无法获取电源服务时视为已忽略电池优化
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    public static void requestPermissions(
            CompatActivity activity, String[] permissions, PermissionCallback callback
    )
    {
        Logger2.debug("called");
        // The activity callback and the caller's callback are wrapped separately, so the activity
        // is notified in addition to the caller.
        PermissionRequest permissionRequest = new m_2(activity).H(permissions);
        permissionRequest.activityCallback = new PermissionCallbackAdapter(activity);
        permissionRequest.request(new PermissionCallbackAdapter(callback));
    }

    /**
     * 判断在系统通知栏中注册的监听器（NotificationListenerService）是否允许应用读取通知栏信息的权限
     *
     * @return 如果允许，返回 true；否则，返回 false
     */
    public static boolean isNotificationListenerEnabled(CompatActivity activity)
    {
        Context application = activity.getApplication();
        // The setting is a colon-separated list of flattened component names of enabled
        // notification listeners.
        String listeners = Settings.Secure.getString(application.getContentResolver(), "enabled_notification_listeners");
        Set<String> packages;

        // 仅当系统设置变化时重新解析已启用的监听器包名
        synchronized (NotificationListenerCache.lock) {
            // The parsed package set is reused while the setting string is unchanged; a null
            // setting also keeps the previous set.
            if (listeners != null && !listeners.equals(NotificationListenerCache.listeners)) {
                // A limit of -1 keeps trailing empty entries, which unflatten to null and are
                // skipped.
                String[] components = listeners.split(":", -1);
                HashSet<String> set = new HashSet<>(components.length);
                for (String component : components) {
                    ComponentName name = ComponentName.unflattenFromString(component);
                    if (name != null) {
                        set.add(name.getPackageName());
                    }
                }
                NotificationListenerCache.packages = set;
                NotificationListenerCache.listeners = listeners;
            }
            // Read inside the lock so the packages and listeners fields are seen as a matching
            // pair.
            packages = NotificationListenerCache.packages;
        }

        // The app counts as enabled when any of its components is in the list, matched by package
        // name only.
        return packages.contains(activity.getApplication().getPackageName());
    }
}
