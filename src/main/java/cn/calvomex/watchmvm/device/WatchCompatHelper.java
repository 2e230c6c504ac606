/*
 * Decides which watch features the app offers by matching the device name, either exactly or by
 * substring; a null device or an empty name gives false from every check. Most feature checks come
 * down to the new-AOD and GWM tests, so changing either of those two changes all of those features
 * at once.
 */
package cn.calvomex.watchmvm.device;

import android.text.TextUtils;

import device.DeviceInfo;

public class WatchCompatHelper {
    /**
     * These are exact, case-sensitive names used only by isSupport; a name that merely contains
     * one of them does not count.
     */
    private static final String supportWatch[] = {"AOD WATCH Y2D","AOD WATCH Y2C","AOD WATCH Q4","AOD WATCH Q5"};

    // 判断是否支持消息来时，显示新格式
    public static boolean isMsgNewSupport(DeviceInfo deviceInfo){
        return isNewAod(deviceInfo) || isGWMWatch(deviceInfo);
    }

    // 判断是否为aod表
    public static boolean isAodWatch(DeviceInfo deviceInfo){
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.name))
            return false;
        // Q4 is rejected before the substring test, so "AOD WATCH Q4" is not an AOD watch here,
        // even though isNewAod accepts it and isSupport lists it.
        if ("AOD WATCH Q4".equals(deviceInfo.name))
            return false;
        if (deviceInfo.name.contains("AOD WATCH"))
            return true;
        return false;
    }

    // 判断是否支持设置报警名称
    public static boolean isAlertNameSupport(DeviceInfo deviceInfo){
        return isNewAod(deviceInfo) || isGWMWatch(deviceInfo);
    }

    // 判断是否支持血氧
    public static boolean isBloodOxygenSupport(DeviceInfo deviceInfo){
        return isNewAod(deviceInfo) || isGWMWatch(deviceInfo);
    }

    // 判断是否支持喝水提醒
    public static boolean isDrinkRemindSupport(DeviceInfo deviceInfo){
        return isNewAod(deviceInfo) || isGWMWatch(deviceInfo);
    }

    // 判断是否支持亮屏时间
    public static boolean isLightTimeSupport(DeviceInfo deviceInfo){
        return isNewAod(deviceInfo) || isGWMWatch(deviceInfo);
    }

    // 判断是否支持AGPS设置
    public static boolean isAGPSSetSupport(DeviceInfo deviceInfo){
        // Returns false for every device; the argument is ignored.
        return false;
    }

    // 判断是否支持表端的温度调节（校准）
    public static boolean isTemperatureSetSupport(DeviceInfo deviceInfo){
        return isGWMWatch(deviceInfo);
    }

    // 判断是否为新款aod表（不含Y2系列）
    public static boolean isNewAod(DeviceInfo deviceInfo){
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.name))
            return false;
        // For example, "AOD WATCH Q5" passes, while "AOD WATCH Y2D" fails because it contains Y2.
        if (deviceInfo.name.contains("AOD WATCH") && !deviceInfo.name.contains("Y2"))
            return true;
        return false;
    }

    // 判断是否为GWM表
    public static boolean isGWMWatch(DeviceInfo deviceInfo){
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.name))
            return false;
        // The match is case-sensitive and may fall anywhere in the name.
        return deviceInfo.name.contains("GWM WATCH");
    }

    // 判断是否在支持的表型列表中
    public static boolean isSupport(DeviceInfo deviceInfo){
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.name))
            return false;
        for (String name : supportWatch){
            if (name.equals(deviceInfo.name))
                return true;
        }
        return false;
    }
}
