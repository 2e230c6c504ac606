/*
 * Keeps one Bluetooth LE connection in static state and reports scan results and connection state
 * to observers through LiveData. A connection runs in steps: connectLE opens GATT,
 * onConnectionStateChange starts service discovery, initGattConfig looks up the service and its
 * characteristics and writes the notification descriptor, and onDescriptorWrite posts 1
 * (connected). Outgoing data goes in a SendDataWrapper; each write-complete callback pulls the
 * next chunk from the wrapper of the same characteristic. Incoming notifications are joined into
 * frames of a 6-byte header plus payload and handed to blueDataExchangerListener. Most shared
 * state is guarded by the BluetoothHelper class lock.
 */
package cn.calvomex.www.carkeygenerator.bluetooth;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import device.DeviceInfo;
import logging.Logger2;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.bluetooth.scan.BluetoothScanListener;
import app.bluetooth.scan.ScanError;
import app.bluetooth.scan.BluetoothScanner;
import bluetooth.BluetoothScanManager;

/**
 * Every member is static, so the process has one connection, one pair of pending sends and one
 * receive listener.
 */
public class BluetoothHelper {

    /**
     * 设备扫描状态
     */
    public static final MutableLiveData<Boolean> scanning = new MutableLiveData<>(null);

    /**
     * 扫描到新设备
     */
    public static final MutableLiveData<DeviceInfo> bluetoothScanned = new MutableLiveData<>(null);

    /**
     *  连接状态。初始null;成功时立刻切换于0(中间状态).然后发现服务、使能通知特征值，最后改为1(连接成功)
     */
    public static final MutableLiveData<Integer> connectState = new MutableLiveData<>(null);

    /**
     * data exchange listener
     */
    static BlueDataExchangerListener blueDataExchangerListener;

    /**
     * Set only by init; connectGatt uses it, so init must run before any connect call.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context ctx;
    /**
     * Non-null from the start of connectLE until disconnectLE, and while it is set further
     * connectLE calls return at once.
     */
    private static DeviceInfo connectedDev;

    public static DeviceInfo getConnectedDev() {
        synchronized (BluetoothHelper.class) {
            return connectedDev;
        }
    }

    /**
     * Null before connecting and after disconnectLE; the send methods test it and return false
     * while it is null.
     */
    private static BluetoothGatt gatt;

    /** 主服务 */
    private final static String leMainServiceUUID = "461d5f70-449c-449b-9fe5-6259dc3fcbed";

    /** 透传 */
    private final static String leTransparentTransmissionUUID = "461d4501-449c-449b-9fe5-6259dc3fcbed";

    /** 控制 */
    private final static String leControlUUID = "461d4502-449c-449b-9fe5-6259dc3fcbed";

    /** 通知 */
    private final static String leNotifyUUID = "461d4500-449c-449b-9fe5-6259dc3fcbed";

    /** 蓝牙需要通知的描述符 */
    private final static String leNotifyDesUUID = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * These are filled by initGattConfig after services are discovered; the send methods write to
     * controlGattChar and transparentTransmissionGattChar.
     */
    static BluetoothGattService gattService;
    static BluetoothGattCharacteristic transparentTransmissionGattChar;
    static BluetoothGattCharacteristic controlGattChar;
    static BluetoothGattCharacteristic notifyGattChar;
    static BluetoothGattDescriptor notifyDescriptor;
    // BLE每次写的字节数
    private static final int BLE_BUF_SIZE = 240;
    // mtu最大支持247
    private static final int MTU_MAX = 247;
    // mtu默认为23
    private static final int MTU_DEFAULT = 23;



    /**
     * Runs inside the send methods' class lock: once at least 4080 bytes are counted in
     * dataSendCount, it zeroes the count and sleeps 100 ms while holding the lock, which also
     * blocks other synchronized calls. For example, 17 chunks of 240 bytes reach 4080 and trigger
     * the pause before the 18th write.
     */
    private static void checkAndSleepForDataSendCount() {
        if (dataSendCount >= 4080L) {
            dataSendCount = 0L;
            try {
                Logger2.warn("sleep 100 milliseconds for send data");
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED, so true means this one permission is
     * granted.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        boolean granted = (permissionCheck == 0);
        return granted;
    }

    /**
     * With both wrappers null, the next write-complete callback passes null to sendTTData or
     * sendCtlData, which returns false, so any chained send stops.
     */
    public static void clearDataSend() {
        synchronized (BluetoothHelper.class) {
            dataSendCount = 0;
            ttDataWrapper = null;
            ctlDataWrapper = null;
        }
    }

    /**
     * A null device is ignored; otherwise the work goes to connectLE.
     */
    public static void connect(DeviceInfo device) {
        if (null == device) {
            return;
        }
        connectLE(device);
    }

    /**
     * Posts 0 and records the device before connectGatt returns, so a second call during the
     * attempt sees connectedDev set and does nothing.
     */
    @SuppressLint("MissingPermission")
    private static void connectLE(DeviceInfo device) {
        Logger2.info("start to connect le");
        synchronized (BluetoothHelper.class) {
            if (connectedDev != null) {
                return;
            }
            connectState.postValue(0);
            connectedDev = device;
            // autoConnect is false, so this is a direct connection attempt. The anonymous callback
            // keeps the receive reassembly state for this connection only.
            gatt = device.bluetoothDevice.connectGatt(ctx, false, new BluetoothGattCallback() {
                // 传输数据的缓存地址
                private byte[] data = null;
                // 数据头带有的长度，也是实际需要传输的数据长度
                private int realDataLength = 0;
                // 已经收到的字节数
                private int hasReceivedDataLength = 0;
                // 当前分包的索引
                private int curPackageIndex = 0;
                // 是否需要分包
                private boolean multiPackage = false;

                // Posts 0 again on connect because setup is not finished; 1 is posted only after
                // the notification descriptor is written.
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        Logger2.warn("disconnected by remote");
                        // An adapter that is still enabled means the link was dropped by the other
                        // side. A disabled adapter is counted as a local disconnect. disconnect()
                        // then closes the GATT and posts its own state.
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        connectState.postValue(defaultAdapter.isEnabled() ? ConnectStatus.disconnectByRemote : ConnectStatus.disconnectByLocal);
                        disconnect();
                    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                        Logger2.trace("start to execute gatt::discoverServices");
                        connectState.postValue(0);
                        // discoverServices runs on a new thread so the callback returns without
                        // waiting on it.
                        Thread gattTaskThread = new Thread(gatt::discoverServices);
                        gattTaskThread.start();
                    }
                }

                // Resets the counters between frames; data and realDataLength keep their old
                // values until the next split frame sets them again.
                private void initPackageState() {
                    hasReceivedDataLength = 0;
                    curPackageIndex = 0;
                    multiPackage = false;
                }

                // A failed discovery tears the connection down; on success the lookups and the
                // descriptor write run on a separate thread.
                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        Logger2.warn("discover service failed");
                        disconnectLE(true);
                        return;
                    }
                    Logger2.trace("start to init BLE config");
                    Thread gattTaskThread = new Thread(() -> initGattConfig(gatt));
                    gattTaskThread.start();
                }

                // Every lookup must succeed in this order (service, control, transparent, notify,
                // descriptor), and any missing piece calls disconnectLE(true). The result of the
                // final descriptor write arrives later in onDescriptorWrite.
                private void initGattConfig(BluetoothGatt gatt) {
                    // 服务
                    gattService = gatt.getService(UUID.fromString(leMainServiceUUID));
                    if (gattService == null) {
                        Logger2.warn("查找服务失败：" + leMainServiceUUID);
                        disconnectLE(true);
                        return;
                    }

                    // 控制指令
                    controlGattChar = gattService.getCharacteristic(UUID.fromString(leControlUUID));
                    if (controlGattChar == null) {
                        Logger2.warn("查找控制特征值失败：" + leControlUUID);
                        disconnectLE(true);
                        return;
                    }

                    // 透传
                    transparentTransmissionGattChar = gattService.getCharacteristic(UUID.fromString(leTransparentTransmissionUUID));
                    if (transparentTransmissionGattChar == null) {
                        Logger2.warn("查找透传特征值失败：" + leTransparentTransmissionUUID);
                        disconnectLE(true);
                        return;
                    }

                    // 订阅通知
                    notifyGattChar = gattService.getCharacteristic(UUID.fromString(leNotifyUUID));
                    if (notifyGattChar == null) {
                        Logger2.warn("查找订阅通知特征值失败：" + leNotifyUUID);
                        disconnectLE(true);
                        return;
                    }
                    // 使能订阅通知
                    boolean bl = gatt.setCharacteristicNotification(notifyGattChar, true);
                    if (!bl) {
                        Logger2.warn("使能订阅通知特征值失败：" + leNotifyUUID);
                        disconnectLE(true);
                        return;
                    }
                    notifyDescriptor = notifyGattChar.getDescriptor(UUID.fromString(leNotifyDesUUID));
                    if (notifyDescriptor == null) {
                        Logger2.warn("查找订阅通知特征值的描述符失败：" + leNotifyDesUUID);
                        disconnectLE(true);
                        return;
                    }
                    // Writes ENABLE_NOTIFICATION_VALUE to the standard client configuration
                    // descriptor 0x2902.
                    notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bl = gatt.writeDescriptor(notifyDescriptor);
                    if (!bl) {
                        Logger2.warn("设置订阅通知特征值的描述符失败：");
                        return;
                    }
                }

                // Each completed write sends the next chunk of the wrapper for the same
                // characteristic. The chain ends when a wrapper gives no bytes or is null. The
                // status is not checked.
                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    if (characteristic.getUuid().equals(UUID.fromString(leTransparentTransmissionUUID))) {
                        sendTTData(ttDataWrapper);
                    } else if (characteristic.getUuid().equals(UUID.fromString(leControlUUID))) {
                        sendCtlData(ctlDataWrapper);
                    }
                }

                // A frame is a 6-byte header whose bytes 4 and 5 hold the payload length, high
                // byte first. For example, 0x01 then 0x2C give 300, so the whole frame is 306
                // bytes.
                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    byte[] dataReceived = characteristic.getValue();
                    int dataReceivedLength = dataReceived.length;

                    // Set by an earlier short notification, so this packet continues the current
                    // frame and its header is not parsed again (curPackageIndex is already above
                    // 0).
                    if (multiPackage) {
                        if (curPackageIndex == 0) {
                            int headRealData = ((dataReceived[4] << 8 & 0xff00) | (dataReceived[5] & 0xff));
                            realDataLength = headRealData + 6;
                            data = new byte[realDataLength];
                        }
                        curPackageIndex++;
                        if (hasReceivedDataLength < realDataLength) {
                            // Copies no more than the bytes still missing. With 306 expected and
                            // 244 already held, a 100-byte packet adds only 62, and the frame is
                            // then complete.
                            int curLength = Math.min(dataReceivedLength, (realDataLength - hasReceivedDataLength));
                            System.arraycopy(dataReceived, 0, data, hasReceivedDataLength, curLength);
                            hasReceivedDataLength = hasReceivedDataLength + curLength;
                            if (hasReceivedDataLength == realDataLength) {
                                blueDataExchangerListener.onDataReceiver(data);
                                initPackageState();
                            }
                        } else {
                            blueDataExchangerListener.onDataReceiver(data);
                            initPackageState();
                        }
                        return;
                    }
                    // 数据收到进行分包检测
                    int headRealData = 0;
                    int allData = 0;
                    if (dataReceivedLength >= 6) {
                        headRealData = ((dataReceived[4] << 8 & 0xff00) | (dataReceived[5] & 0xff));
                        allData = headRealData + 6;
                    }

                    // 如果包长度等于实际长度，表示收到完整包
                    if (dataReceivedLength == allData) {
                        data = new byte[dataReceivedLength];
                        System.arraycopy(dataReceived, 0, data, 0, dataReceivedLength);

                        blueDataExchangerListener.onDataReceiver(data);
                        initPackageState();
                    } else if (dataReceivedLength < allData) {
                        // 拆包重组
                        multiPackage = true;
                        // Starts a split frame. A 244-byte first packet of a 306-byte frame
                        // allocates 306 bytes, copies 244, and leaves multiPackage set for the
                        // next notification.
                        if (curPackageIndex == 0) {
                            headRealData = ((dataReceived[4] << 8 & 0xff00) | (dataReceived[5] & 0xff));
                            realDataLength = headRealData + 6;
                            data = new byte[realDataLength];
                        }
                        curPackageIndex++;
                        if (hasReceivedDataLength < realDataLength) {
                            int curLength = Math.min(dataReceivedLength, (realDataLength - hasReceivedDataLength));
                            System.arraycopy(dataReceived, 0, data, hasReceivedDataLength, curLength);
                            hasReceivedDataLength = hasReceivedDataLength + curLength;
                            if (hasReceivedDataLength == realDataLength) {
                                blueDataExchangerListener.onDataReceiver(data);
                                initPackageState();
                            }
                        } else {
                            blueDataExchangerListener.onDataReceiver(data);
                            initPackageState();
                        }
                    }
                }

                // The only descriptor written here is the notification descriptor, so success
                // means setup is done and the state becomes 1 (connected). Failure disconnects.
                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    Logger2.debug("status=" + status);
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        disconnectLE(true);
                        return;
                    }
                    connectState.postValue(1);
                }

                // Only logs the result.
                @Override
                public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                    Logger2.debug("mtu=" + mtu + ", status=" + status);
                }
            });
        }
    }

    /**
     * Stops any scan first, then closes the link; disconnectLE locks the same class again, which
     * Java's reentrant monitors allow.
     */
    public static void disconnect() {
        Logger2.info("start to disconnect");
        stopScan();
        synchronized (BluetoothHelper.class) {
            disconnectLE(true);
        }

    }

    /**
     * disconnect must come before close, and gatt is set to null afterwards so the send methods
     * report disconnected. Clearing connectedDev lets connectLE run again. Every shown caller
     * passes true.
     */
    @SuppressLint("MissingPermission")
    static void disconnectLE(boolean byLocal) {
        synchronized (BluetoothHelper.class) {
            Logger2.info("start to disconnect le");
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            connectedDev = null;

            connectState.postValue(byLocal ? ConnectStatus.disconnectByLocal : ConnectStatus.disconnectByRemote);
        }
    }

    /**
     * Only opens the system prompt; whether the user turns Bluetooth on is not returned.
     */
    @SuppressLint("MissingPermission")
    public static void enableBluetooth(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivity(enableBtIntent);
    }

    /**
     * Must run before scanning or connecting, since both the GATT connection and
     * BluetoothScanManager use this context.
     */
    public static void init(Context ctx) {
        BluetoothHelper.ctx = ctx;
        BluetoothScanManager.appContext = ctx;
    }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, and this method does not check
     * for it.
     */
    public static boolean isBluetoothEnabled() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    /**
     * False means the enable prompt was shown, so the caller has to check again later.
     */
    public static boolean openBluetooth(Activity activity) {
        boolean opened = isBluetoothEnabled();
        if (opened) {
            return true;
        } else {
            enableBluetooth(activity);
            return false;
        }
    }

    /**
     * From Android 12 (S) the scan and connect permissions are requested too.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        // <<< 优先获取蓝牙相关权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    permission.BLUETOOTH_SCAN,
                    permission.BLUETOOTH_CONNECT,
                    permission.ACCESS_FINE_LOCATION,
                    permission.BLUETOOTH_PRIVILEGED//需要系统应用开启权限
            }, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    permission.ACCESS_FINE_LOCATION,
                    permission.BLUETOOTH_PRIVILEGED
            }, requestCode);
        }
    }

    /**
     * Pending control send; replaced by each sendControlData call and read by the write-complete
     * callback.
     */
    static SendDataWrapper ctlDataWrapper = null;

    /**
     * Replaces any control send still in progress and writes the first chunk now; the return value
     * covers that chunk only, and later chunks follow from onCharacteristicWrite.
     */
    public static boolean sendControlData(byte[] bytes) {
        SendDataWrapper wrapper = new SendDataWrapper();
        BluetoothHelper.ctlDataWrapper = wrapper;
        wrapper.bytes = bytes;
        wrapper.sendCount = 0;
        return sendCtlData(wrapper);
    }

    /**
     * The parameter hides the field of the same name; the callback passes the field in. It returns
     * false for no wrapper, no connection, no remaining bytes or a rejected write. Only accepted
     * bytes are added to dataSendCount.
     */
    static boolean sendCtlData(SendDataWrapper ctlDataWrapper) {
        synchronized (BluetoothHelper.class) {
            if (ctlDataWrapper == null) {
                Logger2.warn("data wrapper is empty");
                return false;
            }
            byte[] nextBytes = ctlDataWrapper.getNextBytes();
            if (gatt == null) {
                Logger2.warn("disconnected");
                return false;
            }
            if (nextBytes == null || nextBytes.length <= 0) {
                return false;
            }
            checkAndSleepForDataSendCount();
            boolean succ = writeValue(gatt, controlGattChar, nextBytes);
            if (!succ) {
                return false;
            }
            dataSendCount += nextBytes.length;
            return true;
        }
    }

    /**
     * 发送透传数据
     */
    static boolean sendTTData(SendDataWrapper ttDataWrapper) {
        // Same steps as sendCtlData, but it writes to the transparent characteristic and its bytes
        // go into the same dataSendCount.
        synchronized (BluetoothHelper.class) {
            if (ttDataWrapper == null) {
                Logger2.warn("data wrapper is empty");
                return false;
            }

            byte[] nextBytes = ttDataWrapper.getNextBytes();
            if (gatt == null) {
                Logger2.warn("disconnected");
                return false;
            }
            if (nextBytes == null || nextBytes.length <= 0) {
                return false;
            }
            checkAndSleepForDataSendCount();
            boolean succ = writeValue(gatt, transparentTransmissionGattChar, nextBytes);
            if (!succ) {
                return false;
            }
            dataSendCount += nextBytes.length;
            return true;
        }
    }

    /**
     * Pending transparent send, read by the write-complete callback.
     */
    static SendDataWrapper ttDataWrapper = null;

    /**
     * One byte count for both characteristics, reset by the throttle and by clearDataSend.
     */
    private static long dataSendCount = 0;

    /**
     * Replaces any transparent send in progress and returns only whether the first chunk was
     * accepted.
     */
    public static boolean sendTransparentTransmissionData(byte[] bytes) {
        SendDataWrapper wrapper = new SendDataWrapper();
        BluetoothHelper.ttDataWrapper = wrapper;
        wrapper.bytes = bytes;
        wrapper.sendCount = 0;
        return sendTTData(wrapper);
    }


    /**
     * Every finished frame from onCharacteristicChanged is passed here, so set it before
     * connecting.
     */
    public static void setBlueDataExchangerListener(BlueDataExchangerListener listener) {
        BluetoothHelper.blueDataExchangerListener = listener;
    }

    /**
     * Returns at once if scanning was last set true; scanning is set by the scan callbacks, not
     * here.
     */
    public static void startScan() {
        Boolean b = scanning.getValue();
        if (b != null && b) {
            return;
        }
        // <<< 开始扫描
        Logger2.debug("called");
        BluetoothScanManager.report(null, new BluetoothScanListener() {
            @Override
            public void onTBluetoothScanBegin() {
                scanning.postValue(true);
            }

            @Override
            public void onTBluetoothScanEnd() {
                scanning.postValue(false);
            }

            @Override
            public void onTBluetoothScanFailed(ScanError errorCode) {
                // >>> 扫描失败
                scanning.postValue(false);
            }

            @Override
            public void onTBluetoothScanned(DeviceInfo device) {
                // <<< 扫描到新设备
                Logger2.debug(device.toString());
                // Devices with an empty name are not reported to observers.
                if (TextUtils.isEmpty(device.name)) {
                    // >>> 可能有些扫描到的设备没有名称什么的
                    return;
                }

                bluetoothScanned.postValue(device);
            }
        });

    }

    /**
     * Locks on BluetoothScanManager.class, stops the current scan and clears the reporter, so a
     * second call does nothing.
     */
    public static void stopScan() {
        synchronized (BluetoothScanManager.class) {
            BluetoothScanner scanSession = BluetoothScanManager.reporter;
            if (scanSession != null) {
                scanSession.stopScan();
                BluetoothScanManager.reporter = null;
            }
        }
    }

    /**
     * Write-without-response is used. The result only says whether the stack accepted the write,
     * and completion still comes through onCharacteristicWrite.
     */
    @SuppressLint("MissingPermission")
    private static boolean writeValue(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] bytes) {
        synchronized (BluetoothHelper.class) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(bytes);
            boolean succ = gatt.writeCharacteristic(characteristic);
            return succ;
        }
    }


    /**
     * API level 31 is Android 12; the && chain stops at the first permission that is missing.
     */
    public static boolean checkPermission(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            boolean granted = true;
            granted = granted && checkPermission(activity, permission.BLUETOOTH_SCAN);
            granted = granted && checkPermission(activity, permission.ACCESS_FINE_LOCATION);
            granted = granted && checkPermission(activity, permission.BLUETOOTH_PRIVILEGED);
            granted = granted && checkPermission(activity, permission.BLUETOOTH_CONNECT);


            return granted;
        } else {
            boolean granted = true;
            granted = granted && checkPermission(activity, permission.ACCESS_FINE_LOCATION);
            granted = granted && checkPermission(activity, permission.BLUETOOTH_PRIVILEGED);
            return granted;
        }
    }

    /**
     * 连接已配对的设备
     */
    @SuppressLint("MissingPermission")
    public static void connect(final String name, String mac) {
        // Both name and address are required, and the call is ignored while scanning is set.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mac)) {
            return;
        }

        Boolean b = scanning.getValue();
        if (b != null && b) {
            return;
        }

        // Goes on only when nothing has been posted yet or the last state is disconnectByLocal; 0,
        // 1 and disconnectByRemote all block it.
        Integer c = connectState.getValue();
        if (c != null && c != ConnectStatus.disconnectByLocal) {
            return;
        }

        connectState.postValue(0);

        // <<< 优先从已绑定的设备中连接
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A bonded device matches only when both name and address are equal, and it is then
        // connected without scanning.
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();

        if (null != bondedDevices && !bondedDevices.isEmpty()) {
            for (BluetoothDevice device : bondedDevices) {
                if (null == device) {
                    continue;
                }

                // >>> 先按名称，再按mac地址比较
                if (!name.equals(device.getName())) {
                    continue;
                }

                if (!mac.equals(device.getAddress())) {
                    continue;
                }

                // >>> 开始连接
                Thread connectionThread = new Thread(() -> connect(new DeviceInfo(device, 0)));
                connectionThread.start();
                return;
            }
        }

        // <<< 扫描
        BluetoothScanManager.report(null, new BluetoothScanListener() {
            // Set on a match, so the end of the scan does not post a failed state.
            private boolean found = false;

            @Override
            public void onTBluetoothScanBegin() {
                // <<< 开始扫描
                scanning.postValue(true);
            }

            // When no device matched, posting disconnectByLocal shows observers that this attempt
            // ended.
            @Override
            public void onTBluetoothScanEnd() {
                // <<< 结束扫描
                stopScan();
                scanning.postValue(false);
                if (!found) {
                    connectState.postValue(ConnectStatus.disconnectByLocal);
                }
            }

            // On failure it disconnects and posts disconnectByLocal.
            @Override
            public void onTBluetoothScanFailed(ScanError errorCode) {
                // <<< 扫描失败
                disconnect();
                scanning.postValue(false);
                connectState.postValue(ConnectStatus.disconnectByLocal);
            }

            @Override
            public void onTBluetoothScanned(DeviceInfo device) {
                // <<< 扫描到新设备
                if (!Objects.equals(name, device.name)) {
                    return;
                }
                if (!Objects.equals(mac, device.address)) {
                    return;
                }

                // disconnect() stops the scan and clears any old connection, so connectedDev is
                // null when connect runs on the new thread.
                found = true;
                disconnect();

                // <<< 扫描到指定设备
                Thread connectionThread = new Thread(() -> connect(device));
                connectionThread.start();
            }
        });
    }
}
