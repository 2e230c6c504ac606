/*
 * Reads device details for the payment code. A lazily created shared instance caches the Wi-Fi MAC
 * address, and getNetworkType classifies the active connection.
 */
package payment.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.util.AppUtils;

import sysinfo.SystemInfo;

public class DeviceInfo {

    public static DeviceInfo instance;

    public String macAddress;

    public DeviceInfo(Context context) {
        try {
            // Any exception during the lookup is swallowed after its trace is turned into a
            // string, which leaves macAddress unset until the finally block.
            macAddress = SystemInfo.getWifiInfo(null, context).getMacAddress();
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        } finally {
            // placeholder address when none could be read
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * A Wi-Fi connection returns WIFI, and a mobile connection returns the first NetworkType whose
     * subtype equals the connection's subtype. No connection, another connection type, an
     * unmatched subtype or any exception returns NONE.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType networkType = NetworkType.NONE;
        try {
            NetworkInfo activeNetworkInfo = SystemInfo.getActiveNetworkInfo(null, context);
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = activeNetworkInfo.getSubtype();
                for (NetworkType type : NetworkType.values()) {
                    if (type.subtype == subtype) {
                        networkType = type;
                        break;
                    }
                }
            } else if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
        } catch (Exception e) {
        }
        return networkType;
    }

}
