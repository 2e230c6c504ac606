/*
 * Collects device facts as strings: free internal and external storage, audio levels as JSON, the
 * first line of the CPU info file, boot time, network class and a local IPv4 address. Most helpers
 * catch every Throwable and return a fallback such as "0", "" or a partial JSON object instead of
 * failing. Only the IP lookup keeps state: it caches its result on the instance and reuses it for
 * an hour, checked with isWithinHour against ipCacheTime.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONObject;

public final class DeviceInfo {
    public static  DeviceInfo INSTANCE = new DeviceInfo();
    public String  ipAddress;
    public long    cachedTimeA = 0L;
    public long    cachedTimeB = 0L;
    public long    cachedTimeC = 0L;
    public long    ipCacheTime = 0L;
    public String  cachedValueE;
    public String  cachedValueF;
    public String  cachedValueG;

    /**
     * 是否在一个小时内
     */
    public static boolean isWithinHour(long time) {
        // 3600000 milliseconds is one hour. A time 30 minutes ago gives true, and so does a time
        // in the future, because the difference is then negative.
        return System.currentTimeMillis() - time < 3600000L;
    }

    /**
     * 没有相应权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        // Asks the package manager whether this app's own package holds the permission; any answer
        // other than granted counts as lacking it.
        return !(context
                .getPackageManager()
                .checkPermission(permission,
                        context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 获取机身可用内存
     */
    public static String getAvailableDataSize() {
        long size = 0L;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes are available blocks times block size, so 1000 blocks of 4096 bytes give
            // 4096000. On any error the result stays "0".
            size = availableBlocks * blockSize;
        } catch (Throwable ignored) {
        }
        return String.valueOf(size);
    }

    /**
     * 获取sdcard可用内存
     */
    public static String getAvailableSdcardSize() {
        long size = 0L;
        try {
            // Storage that is not mounted reports "0", the same as an error.
            if (Environment.MEDIA_MOUNTED.equals(
                    Environment.getExternalStorageState())) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                size = blockSize * availableBlocks;
            }
        } catch (Throwable ignored) {
        }
        return String.valueOf(size);
    }

    /**
     * 获取音量
     */
    public static String getAudioVolumes(Context ctx) {
        JSONObject json = new JSONObject();
        try {
            AudioManager audioManager =
                    (AudioManager)ctx.getSystemService("audio");
            int ringerMode = audioManager.getRingerMode();
            // Ringer mode 0 is silent, so ringermode is reported as 1 when the phone is silent and
            // 0 otherwise.
            int silentMode = ringerMode == 0 ? 1 : 0;
            // Streams 0 to 4 are the voice-call, system, ring, music and alarm streams; the
            // current level of each is read.
            int callVolume = audioManager.getStreamVolume(0);
            int systemVolume = audioManager.getStreamVolume(1);
            int ringVolume = audioManager.getStreamVolume(2);
            int musicvolume = audioManager.getStreamVolume(3);
            int alarmVolume = audioManager.getStreamVolume(4);
            // If a read throws partway through, the keys already put stay, so the JSON can be
            // partial. A failure before the first put gives an empty object.
            json.put("ringermode", String.valueOf(silentMode));
            json.put("call", String.valueOf(callVolume));
            json.put("system", String.valueOf(systemVolume));
            json.put("ring", String.valueOf(ringVolume));
            json.put("music", String.valueOf(musicvolume));
            json.put("alarm", String.valueOf(alarmVolume));
        } catch (Throwable ignored) {
        }
        return json.toString();
    }

    /**
     * cpu
     */
    public static String getCpuModel() {
        String cpuInfo = "";
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            localBufferedReader = new BufferedReader(fr);
            String line = localBufferedReader.readLine();
            // Only the first line is read, split once on a colon followed by whitespace, so "key :
            // value" returns "value". A line without that separator returns "", and so does an
            // empty file, because splitting the null line throws.
            String[] array = line.split(":\\s+", 2);
            if (array != null && array.length > 1) {
                cpuInfo = array[1];
            }
        } catch (Throwable ignored) {
        } finally {
            // Each close has its own guard, since either reader may still be null when opening
            // failed.
            try {
                fr.close();
            } catch (Throwable ignored) {}
            try {
                localBufferedReader.close();
            } catch (Throwable ignored) {}
        }
        return cpuInfo;
    }

    /**
     * boot time
     */
    public static String getBootTime() {
        try {
            // Wall-clock time minus the time since boot gives the boot moment in epoch
            // milliseconds. The remainder step rounds it down to whole seconds, so 1234567 becomes
            // 1234000.
            long uptime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return "" + (uptime - uptime % 1000);
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static String getNetworkType(Context ctx) {
        boolean bool = lacksPermission(ctx,
                "android.permission.ACCESS_NETWORK_STATE");
        // Without the network-state permission the result is "". With no active network, or a type
        // other than Wi-Fi or mobile, it is null.
        if (bool) {
            return "";
        }
        String strNetworkType = null;
        try {
            ConnectivityManager manager =
                    (ConnectivityManager)ctx.getSystemService("connectivity");
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Type 1 is Wi-Fi and type 0 is mobile. For mobile, the subtype picks the
                // generation, and any subtype not listed is reported as "UNKNOW".
                int type = networkInfo.getType();
                if (type == 1) {
                    strNetworkType = "WIFI";
                } else if (type == 0) {
                    int subtype = networkInfo.getSubtype();
                    switch (subtype) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11: { // sub == 1,2,4,7,11 -> 2G
                            strNetworkType = "2G";
                            break;
                        }
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15: { // sub == 3,5,6,8,9,10,12,14,15 -> 3G
                            strNetworkType = "3G";
                            break;
                        }
                        case 13: { // sub == 13 -> 4G
                            strNetworkType = "4G";
                            break;
                        }
                        default:
                            strNetworkType = "UNKNOW";
                            break;
                    }
                }
            }
            return strNetworkType;
        } catch (Throwable ignored) {
            return strNetworkType;
        }
    }

    public final String getIpAddress() {
        // A found address is reused for an hour, and the initial ipCacheTime of 0 forces a lookup
        // on the first call. An empty result is cached as well, since "" is not null and the
        // timestamp is refreshed either way.
        if (isWithinHour(ipCacheTime) && ipAddress != null) {
            return ipAddress;
        }
        ipAddress = null;
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            // The outer loop stops once an interface yields an address, so the result is the first
            // non-loopback IPv4 address in interface order.
            while (en.hasMoreElements() && ipAddress == null) {
                NetworkInterface intf = (NetworkInterface)en.nextElement();
                Enumeration enumIpAddr = intf.getInetAddresses();
                InetAddress inetAddress;
                while (enumIpAddr.hasMoreElements()) {
                    inetAddress =
                            (InetAddress)enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() &&
                            inetAddress instanceof Inet4Address) {
                        ipAddress = inetAddress.getHostAddress().toString();
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        if (ipAddress == null) ipAddress = "";
        ipCacheTime = System.currentTimeMillis();
        return ipAddress;
    }
}
