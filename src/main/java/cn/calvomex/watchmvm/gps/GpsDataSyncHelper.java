/*
 * Bridges a watch's GPS requests to phone location. register installs a listener on the shared
 * GpsController so the device can ask to open or close location, and it records the device for
 * later sends. An open request goes through checkOrOpenGPS to the caller's
 * OnCheckOrRequestListener, which must answer with onPermissionAndGPSResult. Only then does
 * LocationHelper start, and the outcome is reported back as a GPS switch state. Each fix then
 * arrives in onLocationUpdate, is packed into an 18-byte payload, sent over Bluetooth and passed
 * to an optional data listener, while a broadcast receiver stops location when the GPS provider
 * turns off.
 */
package cn.calvomex.watchmvm.gps;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocationClientOption;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import device.DeviceInfo;

import app.watch.dispatch.BluetoothHelper2;

import logging.Logger2;

import packet.OutgoingPacket;

import app.gps.GpsFix;
import app.gps.GpsListener;
import app.gps.GpsController;
import app.gps.GpsSendCommand;

public class GpsDataSyncHelper implements LocationHelper.OnLocationUpdateListener {
    private final Context context;
    private final LocationHelper locationHelper;
    private final OnCheckOrRequestListener listener;

    /**
     * Read only when location starts in onPermissionAndGPSResult, so changing it while running has
     * no effect until the next start.
     */
    private long interval;//定位间隔
    private DeviceInfo device;
    /**
     * True from the moment a request is handed to the listener until onPermissionAndGPSResult or
     * stopLocation clears it; it blocks duplicate requests in between.
     */
    private boolean isRequest = false;
    /**
     * Registered by register and unregistered by unregister; as an inner class it reaches this
     * helper's state directly.
     */
    private final GPSState receiver = new GPSState();

    private LocationHelper.OnLocationUpdateListener dataListener;
    private OnGPSChangeListener changeListener;

    public interface OnCheckOrRequestListener {
        void checkOrRequestLoc();
    }

    public interface OnGPSChangeListener {
        void onGPSChange(boolean isEnable);
    }

    public GpsDataSyncHelper(Context context, Notification notification, OnCheckOrRequestListener listener) {
        // Defaults the location interval to 800.
        this(context, 800L, notification, listener);
    }

    public GpsDataSyncHelper(Context context, long interval, Notification notification, OnCheckOrRequestListener listener) {
        this.context = context;
        this.listener = listener;
        this.interval = interval;
        this.locationHelper = new LocationHelper(context, notification);
    }

    private void listenGPSState() {
        // Registration errors are printed and ignored, in which case GPS on/off changes simply go
        // unnoticed.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyState(int state) {
        // Reports to the device set in register: this class sends 0 after a successful start, 1
        // after a failed or refused one, and unregister sends 2.
        GpsController.getInstance().sendGpsSwitch(device, state, null);
    }

    private void send(GpsFix gpsFix) {
        GpsController gpsManager = GpsController.getInstance();
        DeviceInfo device = this.device;
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack pack = packet.packet;
        pack.type = 36;
        pack.id = 62;
        // Layout: byte 0 is 0, byte 1 is the fix status, then four 4-byte fields at offsets 2, 6,
        // 10 and 14 hold time, longitude, latitude and altitude.
        byte[] payload = new byte[18];
        payload[0] = 0;
        payload[1] = gpsFix.status;
        // 时间: 自 2000-01-01 00:00 (UTC+8) 起的秒数
        System.arraycopy(BytesHelper.longToBytesLE(gpsFix.timestamp / 1000L - 946656000L), 0, payload, 2, 4);
        // Degrees are scaled to millionths and truncated toward zero, so 116.5 becomes 116500000
        // and -33.25 becomes -33250000; only the first four bytes of the converted value are
        // copied.
        System.arraycopy(BytesHelper.longToBytesLE((long) (gpsFix.longitude * 1E6)), 0, payload, 6, 4);
        System.arraycopy(BytesHelper.longToBytesLE((long) (gpsFix.latitude * 1E6)), 0, payload, 10, 4);
        // Altitude is truncated to a whole number with no scaling.
        System.arraycopy(BytesHelper.longToBytesLE((long) gpsFix.altitude), 0, payload, 14, 4);
        pack.payload = payload;
        packet.listener = new GpsSendCommand(gpsManager, packet, null);
        BluetoothHelper2.getInstance().sendData(device, packet);
    }

    private void stopLocation() {
        // Clearing isRequest here lets the next open request from the device reach the listener
        // again.
        isRequest = false;
        try {
            locationHelper.stopLoc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查或开启定位
     */
    public void checkOrOpenGPS() {
        if (listener != null) {
            Logger2.log("isRequest: " + isRequest);
            // Returns early while a request is pending, so repeated open notifications produce a
            // single call to checkOrRequestLoc.
            if (isRequest) {
                return;
            }

            isRequest = true;
            listener.checkOrRequestLoc();
        } else {
            onPermissionAndGPSResult(false);
        }
    }

    /**
     * 是否正在定位
     */
    public boolean isLocation() {
        if (locationHelper == null) {
            return false;
        }

        return locationHelper.isLocation();
    }

    /**
     * gps是否可用
     */
    public boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Only the GPS provider is checked; network location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationUpdate(GpsFix fix) {
        // Only fixes with status 0 are converted; fixes with any other status go to the device as
        // they are.
        if (fix.status == 0) {
            // 将GCJ-02坐标转换成WGS-84坐标
            GCJ02_WGS84.LocateInfo gcjPoint = GCJ02_WGS84.gcj02_To_Wgs84(fix.latitude, fix.longitude);
            fix.longitude = gcjPoint.getLongitude();
            fix.latitude = gcjPoint.getLatitude();
        }

        // The device is sent the fix before the optional data listener sees it.
        send(fix);
        if (dataListener != null) {
            dataListener.onLocationUpdate(fix);
        }
    }

    public void onPermissionAndGPSResult(boolean result) {
        // Answers that arrive with no request pending are ignored, so a late or repeated answer
        // cannot start location twice.
        if (!isRequest) {
            return;
        }

        isRequest = false;
        if (result) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.j = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
            option.j(interval);
            option.s = 30 * 1000;
            // startLoc returns true at once if location is already running, and returns false when
            // the location client cannot be set up.
            boolean isSuccess = locationHelper
                    .setOnLocationUpdateListener(this)
                    .startLoc(option);
            notifyState(isSuccess ? 0 : 1);
        } else {
            notifyState(1);
        }
    }

    /**
     * Sets up device-driven location: the device asks to open or close GPS through
     * GpsController.listener, which is shared and overwritten by each call.
     */
    public void register(DeviceInfo deviceInfo) {
        GpsController gpsManager = GpsController.getInstance();
        GpsListener listener = new GpsListener() {
            @Override
            public void onNotifyGpsOpen() {
                Log.d("App", "onNotifyGpsOpen: ");
                checkOrOpenGPS();
            }

            @Override
            public void onNotifyGpsClose() {
                stopLocation();
            }
        };

        BluetoothHelper2.getInstance().addDataListener(deviceInfo, gpsManager);
        gpsManager.listener = listener;
        listenGPSState();
        // send and notifyState read this field, so fixes and state reports go to the most recently
        // registered device.
        this.device = deviceInfo;
    }

    public GpsDataSyncHelper setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public GpsDataSyncHelper setOnGPSChangeListener(OnGPSChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public GpsDataSyncHelper setOnLocationUpdateListener(LocationHelper.OnLocationUpdateListener listener) {
        this.dataListener = listener;
        return this;
    }

    /**
     * Unlike stopLocation, this leaves isRequest unchanged and does not catch exceptions from
     * LocationHelper.
     */
    public void stopLoc() {
        locationHelper.stopLoc();
    }

    public void unregister() {
        Log.d("App", "unregister: unregister");
        // Each step has its own try block, so a failure in one still lets the later steps run.
        try {
            locationHelper.stopLoc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // State 2 is sent only if register has already set a device.
            if (device != null) {
                GpsController.getInstance().sendGpsSwitch(device, 2, null);
            }
            GpsController.getInstance().listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives provider-change broadcasts; its private constructor means it is created only as
     * this helper's receiver field.
     */
    public class GPSState extends BroadcastReceiver {

        private GPSState() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isEnable = isLocationEnable();
            // Location is stopped only when GPS turns off; turning it back on does not restart
            // location and only notifies changeListener.
            if (!isEnable) {
                stopLocation();
            }
            if (changeListener != null) {
                changeListener.onGPSChange(isEnable);
            }
        }
    }
}
