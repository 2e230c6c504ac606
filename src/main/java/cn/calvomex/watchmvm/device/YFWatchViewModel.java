/*
 * Holds the watch connection and data-sync state for the UI as LiveData, driving a shared
 * Bluetooth helper singleton. A connection starts either directly from a DeviceInfo or through a
 * DialCallbackHost chain that resolves name and MAC (from the arguments or SharedPreferences),
 * checks bonded devices, then scans in 5-second rounds. On success the device is saved and its
 * configs are queried, and that query's finish callback calls syncData, which builds another chain
 * of optional nodes that post per-item states and end by posting 3 to syncProgress before
 * everything is reset to null. A daemon thread sleeps on its own monitor and, when woken by a
 * remote disconnect, a failed connect or Bluetooth turning on, tears the link down and reconnects.
 * removeConnectedDevice stops the daemon and scans and unregisters the listeners shared with the
 * helper, taking the helper's locks where it edits them.
 */
package cn.calvomex.watchmvm.device;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import watch.battery.BatteryInfo;
import watch.battery.BatteryListener;
import watch.battery.WatchBatteryManager;

import device.DeviceInfo;

import packet.OutgoingPacket;

import app.watch.dispatch.BluetoothHelper2;
import app.watch.dispatch.DisconnectTask;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.agps.AgpsDataHelper;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsResponseData;
import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsOtherInfo;
import cn.calvomex.watchmvm.device.data.weather.WeatherQueryResponseData;
import cn.calvomex.watchmvm.device.data.weather.WeatherSyncHelper;
import cn.calvomex.watchmvm.device.other.FindPhoneHelper;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.device.settings.YFWatchSportProgress;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateHelper;

import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;

import app.watch.command.PacketResponseListener;
import app.watch.command.ResultCallback;
import app.watch.command.WatchCommands;

import ble.BleConnectListener;

import holder.SynchronizedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import localdevice.LocalDeviceListener;

import logging.Logger2;

import watch.data.WatchDataHandler;

import af.MsgSendCallback;
import af.WatchMsgSender;

import app.watch.data.DataReportListener;
import app.watch.data.MeasureData;

import app.bluetooth.scan.ScanTarget;
import scan.ScanListener;

import model.QueryResult;


import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;

public class YFWatchViewModel extends AndroidViewModel implements ComponentCallbacks2 {
    /**
     * The SharedPreferences file name and keys for the last connected device; the file name also
     * serves as the single-element chain argument that makes connectBLE(String, String) read this
     * cache instead of using its arguments.
     */
    private final String WATCH_VM_SP_NAME = "WATCH_VM_SP_NAME";
    private final String CONNECTED_DEV_NAME = "CONNECTED_DEV_NAME";
    private final String CONNECTED_DEV_MAC = "CONNECTED_DEV_MAC";
    private final String LOG_LAST_DATE = "LOG_LAST_DATE";

    /**
     * Must be set before a connection succeeds: queryDeviceAllConfigsAfterConnectSuccess and
     * updateNewestHealthAndSport read its userId and userToken without a null check, while
     * pushWeatherAfterConnect just returns when it is null.
     */
    public YFUserViewModel userVM;

    public final MutableLiveData<DeviceInfo> scannedDev;
    /**
     * Values posted by this class: 0 while connecting, 1 once connected, 2 after a local
     * disconnect, a failed target scan or removal, 3 after a remote disconnect, and 5 while the
     * daemon is tearing down for a reconnect.
     */
    public final MutableLiveData<Integer> leConnectorStatus;
    public final MutableLiveData<BatteryInfo> batteryInfo;
    /**
     * 设备自身的配置
     */
    public final MutableLiveData<YFWatchSettings> devSettings;
    /**
     * 设备报告的实时运动
     */
    public final MutableLiveData<YFWatchSportProgress> sport;

    /**
     * null 就绪 0 同步中 3 完成
     */
    public final MutableLiveData<Integer> syncProgress;
    /**
     * Each per-item state follows the same scheme: 0 when its node starts, 1 on success, 2 on
     * failure, and null while idle; clearSyncDataStatusCache puts all of them back to null.
     */
    public final MutableLiveData<Integer> sysSyncState;
    public final MutableLiveData<Integer> timeSyncState;
    public final MutableLiveData<Integer> agpsSyncState;
    public final MutableLiveData<Integer> weatherSyncState;

    public final MutableLiveData<QueryHealthNewestResponseData> newestHealthInfo;
    public final MutableLiveData<Integer> heartRateSyncState;
    public final MutableLiveData<Integer> sleepSyncState;
    public final MutableLiveData<Integer> bloodOxygenSyncState;
    public final MutableLiveData<Integer> temperatureSyncState;

    public final MutableLiveData<List<SportInfo>> newestSportInfo;
    public final MutableLiveData<Integer> sportSyncState;


    public final MutableLiveData<List<SportItemStatisticsInfo>> newestSportItemStatisticsInfo;
    public final MutableLiveData<List<SportItemStatisticsInfo>> outdoorNewestSportItemStatisticsInfo;
    public final MutableLiveData<List<SportItemStatisticsInfo>> indoorNewestSportItemStatisticsInfo;

    public Class<? extends SportItemStatisticsOtherInfo> sportItemStatisticsOtherInfoClass = null;

    /**
     * Non-null while a scan loop owns the helper's scanner; stopScan nulls it, and that null is
     * the signal both runNoTargetScan and the target-scan node poll to leave their loops.
     */
    private ScanListener scannerListener;
    private YFWatchUpdateHelper update;
    private ConnectionDaemonThread daemonThread;

    /**
     * Non-null means a device is owned: both connectBLE overloads refuse a new connection while it
     * is set, and the daemon clears it just before reconnecting.
     */
    volatile DeviceInfo curtDev;
    /**
     * Name and MAC last passed to connectBLE(String, String), returned as a pair by getCurtDev2;
     * they are not cleared on removal.
     */
    private volatile String curtDevName;
    private volatile String curtDevMac;
    public LocalDeviceStatusListener localDeviceStatusListener;

    /**
     * Copied from condition.isSyncAuto when syncData starts and reset to false by
     * clearSyncDataStatusCache.
     */
    public boolean isSyncByAuto = false;

    public YFWatchViewModel(Application application) {
        super(application);
        scannedDev = new MutableLiveData<>(null);
        leConnectorStatus = new MutableLiveData<>(null);
        batteryInfo = new MutableLiveData<>(null);
        devSettings = new MutableLiveData<>(new YFWatchSettings());
        sport = new MutableLiveData<>(null);

        syncProgress = new MutableLiveData<>(null);

        sysSyncState = new MutableLiveData<>(null);
        timeSyncState = new MutableLiveData<>(null);
        agpsSyncState = new MutableLiveData<>(null);
        weatherSyncState = new MutableLiveData<>(null);

        newestHealthInfo = new MutableLiveData<>(null);
        heartRateSyncState = new MutableLiveData<>(null);
        sleepSyncState = new MutableLiveData<>(null);
        bloodOxygenSyncState = new MutableLiveData<>(null);
        temperatureSyncState = new MutableLiveData<>(null);

        newestSportInfo = new MutableLiveData<>(null);
        sportSyncState = new MutableLiveData<>(null);

        newestSportItemStatisticsInfo = new MutableLiveData<>(null);
        outdoorNewestSportItemStatisticsInfo = new MutableLiveData<>(null);
        indoorNewestSportItemStatisticsInfo = new MutableLiveData<>(null);


        // 初始化蓝牙助手单例
        synchronized (BluetoothHelper2.class) {
            // The null check and the assignment both happen under the class lock, so view models
            // constructed at the same time through this path end up sharing one helper.
            if (BluetoothHelper2.instance == null) {
                BluetoothHelper2.instance = new BluetoothHelper2(application);
                Logger2.debug("");
            }
        }
        mFindPhoneHelper = new FindPhoneHelper(application);
    }

    // region ----------------------------------------------------------------- 接口

    public DeviceInfo getCurtDev() {
        return curtDev;
    }

    public String[] getCurtDev2() {
        return new String[] {
            curtDevName,
            curtDevMac
        };
    }

    public YFWatchUpdateHelper getUpdate() {
        // Created on first request and the same instance is returned afterwards.
        if (update == null) {
            update = new YFWatchUpdateHelper();
        }
        return update;
    }

    public boolean isScanning() {
        return BluetoothHelper2.getInstance().scanner.isScanning();
    }

    public boolean isSync() {
        // Only 0 means syncing; both null (ready) and 3 (finished) give false.
        Integer p = syncProgress.getValue();
        return p != null && p == 0;
    }

    @SuppressLint("MissingPermission")
    public void startScanWithoutTargets() {
        // A non-null listener means a no-target scan loop is already running, so a repeated call
        // returns at once; the loop itself runs on its own thread until stopScan.
        if (scannerListener != null) {
            return;
        }
        scannerListener = new NoTargetScannerListener();
        Logger2.debug("called");
        new Thread(this::runNoTargetScan).start();
    }

    public void stopScan() {
        // Clearing scannerListener after stopping is what makes the polling loops in
        // runNoTargetScan and the target-scan node exit on their next 20 ms check.
        BluetoothHelper2.getInstance().scanner.stopScan();
        BluetoothHelper2.getInstance().removeScanListener(scannerListener);
        scannerListener = null;
        Logger2.debug("called");
    }

    /**
     * 通过与目标设备建立连接以监控连接状态
     */
    public int connectBLE(DeviceInfo device) {
        Logger2.debug("called");
        // The check and start run under the view model lock, which removeConnectedDevice and the
        // connect-failure callback also take. Returns 2 when the same device (equal name and
        // address) is already current, 1 when a different one is, and 0 when a new connection was
        // started.
        synchronized (this) {
            if (curtDev != null) {
                return curtDev.name.equals(device.name) && curtDev.address.equals(device.address) ? 2 : 1;
            }

            leConnectorStatus.postValue(0);
            BluetoothHelper2 h = BluetoothHelper2.getInstance();
            // curtDev is set before connect because the BLEConnectListener callbacks read curtDev
            // rather than the mac they receive.
            curtDev = device;
            h.connect(device, new BLEConnectListener());

            // The daemon's own reconnect comes back here: the running daemon is kept, not doubled.
            if (daemonThread == null) {
                daemonThread = new ConnectionDaemonThread();
                daemonThread.setName("ConnectionDaemonThread");
                daemonThread.start();
            }

            // Registered once and kept until removeConnectedDevice; it wakes the daemon whenever
            // the phone's Bluetooth becomes enabled.
            if (localDeviceStatusListener == null) {
                localDeviceStatusListener = new LocalDeviceStatusListener();
                BluetoothHelper2.getInstance().addLocalDeviceListener(localDeviceStatusListener);
            }
            return 0;
        }
    }

    /**
     * Resolves a device by name and MAC and connects through a chain, so the call itself returns
     * before scanning finishes. It returns at once when a device is already current.
     */
    public void connectBLE(String mac, String name) {
        Logger2.debug("called");

        if (curtDev != null) {
            return;
        }
        curtDevMac = mac;
        curtDevName = name;
        // Example: connectBLE("", "W1") gives cantUseCache true, so the chain starts from the
        // preferences file name and the first node replaces both values with the saved ones; the
        // passed name is ignored.
        boolean cantUseCache = TextUtils.isEmpty(mac) || TextUtils.isEmpty(name);
        DialCallbackHost chain = cantUseCache ?
                // 获取不到上一次设备信息，就从SP里获取
                new DialCallbackHost<>(new String[]{ WATCH_VM_SP_NAME })
                :
                // 获取到了，就直接搜索设备
                new DialCallbackHost<>(new String[]{ name, mac });

        if (cantUseCache) {
            chain.nodes.add(new ChainNode<String[], String[]>() {
                @Override
                public String[] onNode(String[] args) {
                    Logger2.debug("获取已缓存的设备信息");
                    // The node only handles the one-element form built above; any other length
                    // ends the chain.
                    if (args.length != 1) {
                        action = ChainAction.finishChain;
                        return null;
                    }

                    SharedPreferences sharedPreferences = getApplication().getSharedPreferences(args[0], Context.MODE_PRIVATE);

                    Logger2.debug(sharedPreferences.getAll().toString());
                    String name = sharedPreferences.getString(CONNECTED_DEV_NAME, "");
                    String mac = sharedPreferences.getString(CONNECTED_DEV_MAC, "");

                    // getString falls back to "" when nothing is saved, so a missing entry ends
                    // the chain without any scan or status post.
                    if (name.isEmpty() || mac.isEmpty()) {
                        action = ChainAction.finishChain;
                        return null;
                    }

                    return new String[] {
                        name, mac
                    };
                }
            });
        }

        chain.nodes.add(new ChainNode<String[], DeviceInfo>() {
            @Override
            public DeviceInfo onNode(String[] args) throws InterruptedException {
                // While any scan is running the node returns null without connecting, leaving the
                // status unchanged.
                if (BluetoothHelper2.getInstance().scanner.isScanning()) {
                    return null;
                }

                // 1. 遍历系统已配对设备
                try {
                    // Bonded devices are matched by MAC only (args[1]); a match connects straight
                    // away without scanning. Any exception here, such as getDefaultAdapter
                    // returning null on a device without Bluetooth, is printed and falls through
                    // to the scan.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    Set<BluetoothDevice> devicesSet = adapter.getBondedDevices();
                    for (BluetoothDevice d:
                    devicesSet) {
                        if (d.getAddress().equals(args[1])) {
                            Logger2.debug("" + Arrays.toString(args));
                            DeviceInfo info = new DeviceInfo(d);
                            connectBLE(info);
                            return info;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 2. 按名称和MAC准备扫描目标
                String targetName = args[0];
                // An empty or null name stops before scanning even when a MAC is known.
                if (targetName == null || targetName.isEmpty()) {
                    return null;
                }
                Logger2.debug("" + Arrays.toString(args));
                leConnectorStatus.postValue(0);
                LinkedList<ScanTarget> scanTargets = new LinkedList<>();
                ScanTarget t = new ScanTarget();
                t.name = targetName;
                t.mac = args[1];
                scanTargets.add(t);

                // 3. 扫描目标设备
                TargetScannerListener listener;
                // Each pass registers a fresh listener, also stored in scannerListener so stopScan
                // can cancel the wait, and scans for the single target.
                while (true) {
                    Logger2.debug("");
                    BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                    listener = new TargetScannerListener();
                    helper.addScanListener(scannerListener = listener);
                    BluetoothHelper2.getInstance().startScan(true, scanTargets);

                    // Polls every 20 ms, at most 5000 / 20 = 250 times, leaving early when the
                    // listener reports the scan ended, a device was found, or scannerListener was
                    // cleared.
                    int scanTimeout = 1000 * 5;
                    for (int i = 0; i < scanTimeout &&
                            listener.scanning &&
                            listener.dev == null &&
                            scannerListener != null; i += 20) {
                        TimeUnit.MILLISECONDS.sleep(20);
                    }

                    // The listener is removed under the helper's scan-listener lock whether or not
                    // it already removed itself in onBluetoothDeviceScanned.
                    BluetoothHelper2.getInstance().scanner.stopScan();
                    BluetoothHelper2 helper1 = BluetoothHelper2.getInstance();
                    helper1.scanListenerLock.lock();
                    helper1.scanListeners.remove(listener);
                    helper1.scanListenerLock.unlock();
                    // Only a found device or a cancellation ends the outer loop, so a watch out of
                    // range is looked for again in new 5-second rounds indefinitely.
                    if (listener.dev != null || scannerListener == null) {
                        break;
                    }
                }

                Logger2.debug("");
                // A null device here means the search was cancelled through stopScan, which is
                // reported as status 2.
                if (listener.dev == null) {
                    // 4. 找不到该设备
                    leConnectorStatus.postValue(2);
                } else {
                    Logger2.debug("" + Arrays.toString(args));
                    connectBLE(listener.dev);
                }

                return null;
            }
        });

        chain.start();
    }

    /**
     * 解绑定，并取消连接
     */
    public void removeConnectedDevice() {
        // The work runs on a new thread while holding the view model lock, so it cannot interleave
        // with connectBLE(DeviceInfo)'s check-and-start or with the disconnect callback's daemon
        // check.
        long mills = System.currentTimeMillis();
        Logger2.debug("called");

        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (YFWatchViewModel.this) {
                    // 先停止扫描
                    stopScan();

                    // 停止设备连接守护线程
                    if (daemonThread != null) {
                        // The daemon is stopped and nulled before the disconnect is submitted, so
                        // the disconnect callback, which needs this same lock, later finds no
                        // daemon to wake and no reconnect follows.
                        daemonThread.stopWork();
                        daemonThread = null;
                    }

                    // 停止当前的设备连接
                    if (curtDev != null) {
                        Logger2.debug("disconnect");
                        BluetoothHelper2.getInstance().executor.submit(new DisconnectTask(BluetoothHelper2.getInstance(), curtDev, false, 1));
                        curtDev = null;
                    }

                    // 取消电量监听器
                    Logger2.debug("unregister battery info listener");
                    // The battery listener is cleared under the manager's monitor, the same lock
                    // queryDeviceBatteryInfo holds when installing one.
                    WatchBatteryManager m = WatchBatteryManager.getInstance();
                    synchronized (m) {
                        m.listener = null;
                    }
                    batteryInfo.postValue(null);

                    // 取消设备状态监听器
                    if (localDeviceStatusListener != null) {
                        Logger2.debug("unregister local device status listener");
                        BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                        helper.localListenerLock.lock();
                        helper.localStatusListeners.remove(localDeviceStatusListener);
                        helper.localListenerLock.unlock();
                        localDeviceStatusListener = null;
                    }

                    // Clearing the saved device means a later connectBLE with empty name or MAC
                    // finds nothing and does not reconnect to this watch.
                    clearSavedConnectedDeviceInfo();
                    clearSyncDataStatusCache();

                    leConnectorStatus.postValue(2);
                }

                Logger2.debug("cost:" + (System.currentTimeMillis() - mills));
            }
        }).start();
    }

    /**
     * Ties a LocalDeviceListener to an owner's lifecycle: added on resume, removed under the
     * helper's lock on pause, and the observer detaches itself on destroy, so the listener only
     * hears changes while the owner is resumed.
     */
    public void owerBluetoothDisableListener(LifecycleOwner owner, final LocalDeviceListener listener) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    BluetoothHelper2.getInstance().addLocalDeviceListener(listener);
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                    helper.localListenerLock.lock();
                    helper.localStatusListeners.remove(listener);
                    helper.localListenerLock.unlock();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // 释放观察者
                    owner.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public boolean syncData(SyncDataCondition condition) {
        // Uses whatever device is current, which is null when nothing is connected.
        return syncData(getCurtDev(), condition);
    }

    /**
     * Runs a two-node chain over one shared YFWatchSportProgress: the first node fills the target
     * fields, the second the current values, and the result is posted to sport. Each node
     * busy-waits in 20 ms steps on its volatile success flag, so it ends only once one of its
     * callbacks fires.
     */
    public void querySportTarget() {
        DeviceInfo p = getCurtDev();
        DialCallbackHost chain = new DialCallbackHost<>(new YFWatchSportProgress());

        // 设备记录的目标
        chain.nodes.add(new ChainNode<YFWatchSportProgress, YFWatchSportProgress>() {
            private volatile Boolean success;
            @Override
            public YFWatchSportProgress onNode(YFWatchSportProgress args) throws InterruptedException {
                WatchCommands commands = WatchCommands.getInstance();
                ResultCallback<QueryResult> callback = new ResultCallback<QueryResult>() {
                    @Override
                    public void onMsgSendTimeout() {
                        // A send timeout also sets success, so the chain moves on with the target
                        // fields left as they were.
                        success = true;
                    }

                    @Override
                    public void onQueryResult(QueryResult result) {
                        // A null result likewise leaves the targets untouched but still releases
                        // the wait.
                        if (result != null) {
                            args.targetDistance = result.distance;
                            args.targetStep = result.step;
                            args.targetHeat = result.heat;
                        }
                        success = true;
                    }
                };
                OutgoingPacket outgoing = new OutgoingPacket();
                YFWatchDataPack pack = outgoing.packet;
                pack.type = 34;
                pack.id = 54;
                pack.payload = null;
                outgoing.listener = new PacketResponseListener(commands, outgoing, callback);
                BluetoothHelper2.getInstance().sendData(p, outgoing);
                while (success == null) {
                    TimeUnit.MILLISECONDS.sleep(20);
                }
                return args;
            }
        });

        // 设备当前的运动数据
        chain.nodes.add(new ChainNode<YFWatchSportProgress, YFWatchSportProgress>() {
            private volatile Boolean success;
            @Override
            public YFWatchSportProgress onNode(YFWatchSportProgress args) throws InterruptedException {
                WatchDataHandler d = WatchDataHandler.getInstance();
                DataReportListener<MeasureData> listener = new DataReportListener<MeasureData>() {
                    @Override
                    public void onNoData(int cmd, int status) {
                        // 获取不到
                        WatchDataHandler.getInstance().removeListener(2);
                        WatchDataHandler.getInstance().disableDevice(p, 2);
                        success = true;
                    }

                    @Override
                    public void onDataReport(int cmd, MeasureData data) {
                        // 收到数据通知
                        args.nowDistance = data.sportDistance;
                        args.nowStep = data.sportStep;
                        args.nowHeat = data.sportCalorie;
                        WatchDataHandler.getInstance().removeListener(2);
                        WatchDataHandler.getInstance().disableDevice(p, 2);
                        success = true;
                    }
                };
                ((SparseArray) d.getRegistry().listeners).put(2, listener);

                WatchDataHandler handler = WatchDataHandler.getInstance();
                OutgoingPacket outgoing = new OutgoingPacket();
                YFWatchDataPack pack = outgoing.packet;
                pack.type = 35;
                pack.id = 23;
                pack.payload = new byte[]{(byte) 2};
                // The answer is expected through the data handler added as a listener just below,
                // so no packet response listener is attached and no response is required.
                outgoing.requirement = ResponseRequirement.No;
                BluetoothHelper2.getInstance().addDataListener(p, handler);
                BluetoothHelper2.getInstance().sendData(p, outgoing);

                while (success == null) {
                    TimeUnit.MILLISECONDS.sleep(20);
                }

                // Posted even after onNoData, in which case only the target fields carry fresh
                // values.
                sport.postValue(args);
                return args;
            }
        });

        chain.start();
    }

    /**
     * Installs a fresh battery listener in the manager singleton, replacing any previous one, then
     * sends the request; the reply reaches batteryInfo through the manager, which is registered as
     * a data listener for the device.
     */
    public void queryDeviceBatteryInfo(DeviceInfo device) {
        Logger2.debug("called");
        OnWatchBatteryInfoListener listener = new OnWatchBatteryInfoListener();
        WatchBatteryManager manager = WatchBatteryManager.getInstance();
        synchronized (manager) {
            manager.listener = listener;
        }
        WatchBatteryManager responder = WatchBatteryManager.getInstance();
        OutgoingPacket outgoing = new OutgoingPacket();
        YFWatchDataPack pack = outgoing.packet;
        pack.type = 35;
        pack.id = 40;
        outgoing.requirement = ResponseRequirement.No;
        BluetoothHelper2.getInstance().addDataListener(device, responder);
        BluetoothHelper2.getInstance().sendData(device, outgoing);
    }

    public void queryDeviceAllConfigs(SyncDataCondition condition) {
        queryDeviceAllConfigs(getCurtDev(), condition);
    }

    public void queryDeviceAllConfigs(DeviceInfo device, SyncDataCondition condition) {
        if (condition != null) {
            // 不同步 AGPS
            condition.agps = false;
        }

        Logger2.debug("called");
        // The current settings object, or a new one when none is held, is the chain's starting
        // argument for the nodes below.
        YFWatchSettings s = devSettings.getValue() == null ? new YFWatchSettings() : devSettings.getValue();
        DialCallbackHost chain = new DialCallbackHost<>(s);

        // 查询手表固件版本
        chain.nodes.add(new YFWatchViewModel$5(this, device));

        // 查询手表的基本配置信息
        chain.nodes.add(new YFWatchViewModel$6(this, device));

        //=================================================================================选配
        if (WatchCompatHelper.isBloodOxygenSupport(device)) {
            // 查询血氧频率配置
            chain.nodes.add(new YFWatchViewModel$7(this, device));
        }

        // The optional nodes are added only when the compat checks report support for this device,
        // so the chain length varies per watch.
        if (WatchCompatHelper.isTemperatureSetSupport(device)) {
            // 查询体温频率配置
            chain.nodes.add(new YFWatchViewModel$8(this, device));
        }

        // The finish callback is set under the chain's monitor before start; with a non-null
        // condition it continues into syncData.
        synchronized (chain) {
            chain.finishCallback = c -> onQueryConfigsComplete(condition, c);
        }

        chain.start();
    }

    /**
     * Synchronized, and refuses with false while syncProgress reads 0 unless condition.isNoSync is
     * set, which is how updateNewestHealthAndSport starts its follow-up query.
     */
    public synchronized boolean syncData(DeviceInfo dev, final SyncDataCondition condition) {
        Integer p_v = syncProgress.getValue();
        if (!condition.isNoSync && p_v != null && p_v == 0) {
            Logger2.debug("call syncData but syncing.");
            return false;
        }

        isSyncByAuto = condition.isSyncAuto;
        // The date is taken once when the sync is built and handed to the health upload nodes;
        // MONTH is zero-based, so the third month becomes 3 after the + 1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Logger2.debug("called");
        syncProgress.postValue(0);

        DialCallbackHost chain = new DialCallbackHost<>(null);

        YFWatchSettings configs = devSettings.getValue();
        // An extra first node is added when no base system settings are held yet; the time node
        // below posts 2 if they are still missing when it runs.
        if (configs == null || configs.baseSystemSettings == null) {
            chain.nodes.add(new YFWatchViewModel$11(this, dev));
        }

        if (condition.baseSysConfig) {
            chain.nodes.add(new YFWatchViewModel$12(this, dev, condition));
        }

        // 同步系统时间
        if (condition.sysTime) {
            ChainNode<?, ?> timeNode = new ChainNode<Object, Object>() {
                private volatile Boolean success = null;

                @Override
                public Object onNode(Object args) throws InterruptedException {
                    // Like the other device nodes, it returns without posting any state when no
                    // device is current, so its state stays null.
                    if (curtDev == null) {
                        return null;
                    }

                    Logger2.debug("start sync system time");
                    timeSyncState.postValue(0);

                    YFWatchSettings configs = devSettings.getValue();
                    if (configs == null) {
                        Logger2.warn("sync system time failed: can not get configs from device");
                        timeSyncState.postValue(2);
                        return null;
                    }
                    if (configs.baseSystemSettings == null) {
                        Logger2.warn("sync system time failed: can not get system base configs from device");
                        timeSyncState.postValue(2);
                        return null;
                    }

                    SynchronizedList sync = new SynchronizedList(5);
                    sync.value = new Date();
                    sync.use24Hour = configs.baseSystemSettings.use24Hour;
                    WatchCommands commands = WatchCommands.getInstance();
                    MsgSendCallback callback = new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean arg0) {
                            Logger2.debug("sync system time success ? " + arg0);
                            success = arg0;
                        }
                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.warn("sync system time timeout");
                            success = false;
                        }
                    };

                    // 年(-2000) 月 日 时 分 秒 + 时制(1: 12小时, 2: 24小时)
                    byte[] payload = new byte[7];
                    Date date = (Date) sync.value;
                    byte[] time = new byte[6];
                    GregorianCalendar now = new GregorianCalendar();
                    now.setTime(date);
                    // The year goes out as an offset from 2000 in one byte, and & 0xff keeps only
                    // the low 8 bits of each field; a time of 14:07:09 gives bytes 14, 7 and 9 in
                    // positions 3 to 5.
                    int y = now.get(Calendar.YEAR) - 2000;
                    int mon = now.get(Calendar.MONTH) + 1;
                    int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
                    int hour = now.get(Calendar.HOUR_OF_DAY);
                    int minute = now.get(Calendar.MINUTE);
                    int second = now.get(Calendar.SECOND);
                    time[0] = (byte) (y & 0xff);
                    time[1] = (byte) (mon & 0xff);
                    time[2] = (byte) (dayOfMonth & 0xff);
                    time[3] = (byte) (hour & 0xff);
                    time[4] = (byte) (minute & 0xff);
                    time[5] = (byte) (second & 0xff);
                    System.arraycopy(time, 0, payload, 0, 6);
                    payload[6] = sync.use24Hour ? (byte) 2 : (byte) 1;
                    commands.sendCommand(dev, (byte) 20, payload, callback);

                    // Polls every 50 ms until either the send result or the timeout callback sets
                    // success, then maps true to 1 and false to 2.
                    while (success == null) {
                        TimeUnit.MILLISECONDS.sleep(50);
                    }
                    timeSyncState.postValue(success ? 1 : 2);
                    return null;
                }
            };
            chain.nodes.add(timeNode);
        }

        // 同步AGPS数据
        if (condition.agps) {
            ChainNode<?, ?> agpsNode = new ChainNode<Object, Object>() {
                @Override
                public Object onNode(Object args) {
                    if (curtDev == null) {
                        return null;
                    }
                    Logger2.debug("start to sync agps data");
                    agpsSyncState.postValue(0);
                    AgpsDataHelper helper = new AgpsDataHelper();
                    // Long.parseLong throws NumberFormatException for a null or non-numeric
                    // userId, which ends this node with an exception after state 0 was posted.
                    helper.userId = Long.parseLong(condition.userId);
                    helper.userToken = condition.userToken;
                    helper.ctx = condition.ctx;
                    QueryAgpsResponseData respData = helper.queryLatestInfoFromWeb();
                    // Each of the three steps (server query, download, push) posts 2 and stops on
                    // failure, so only a completed push can post 1.
                    if (respData == null) {
                        Logger2.warn("sync agps data failed: can not get agps info from server");
                        agpsSyncState.postValue(2);
                        return null;
                    }

                    String filePath = helper.download(respData);
                    if (filePath == null) {
                        Logger2.warn("sync agps data failed: can not download agps from server");
                        agpsSyncState.postValue(2);
                        return null;
                    }

                    boolean success = helper.sendToDevice(filePath, getCurtDev());
                    if (success) {
                        Logger2.debug("sync agps data success");
                    } else {
                        Logger2.warn("sync agps data failed: cannot push data to device");
                    }
                    agpsSyncState.postValue(success ? 1 : 2);
                    return null;
                }
            };
            chain.nodes.add(agpsNode);
        }

        // 同步天气信息到手表
        if (condition.weather) {
            ChainNode<?, ?> weatherNode = new ChainNode<Object, Object>() {
                @Override
                public Object onNode(Object args) {
                    if (curtDev == null) {
                        return null;
                    }
                    Logger2.debug("start sync weather info");
                    weatherSyncState.postValue(0);
                    WeatherSyncHelper helper = new WeatherSyncHelper();
                    WeatherQueryResponseData respData = helper.sync(
                            getApplication(),
                            condition.userId,
                            condition.userToken
                    );
                    // A null weather response from the server posts 2 without contacting the
                    // watch.
                    if (respData == null) {
                        Logger2.warn("sync weather info failed: cannot get weather info from server");
                        weatherSyncState.postValue(2);
                        return null;
                    }
                    boolean success = helper.pushData(dev, respData);
                    if (success) {
                        Logger2.debug("sync weather info success");
                        weatherSyncState.postValue(1);
                    } else {
                        Logger2.warn("sync weather info failed: cannot push data to device");
                        weatherSyncState.postValue(2);
                    }
                    return null;
                }
            };
            chain.nodes.add(weatherNode);
        }

        // 获取最新的健康数据
        if (condition.syncNewestHealthInfoFromWeb) {
            ChainNode<?, QueryHealthNewestResponseData> queryNewestNode = new ChainNode<Object,
                    QueryHealthNewestResponseData>() {
                @Override
                public QueryHealthNewestResponseData onNode(Object args) {
                    Logger2.debug("start get newest health info from server");
                    HealthDataHelper helper = new HealthDataHelper();
                    QueryHealthNewestResponseData respData =
                            helper.queryNewest(condition.userToken, condition.userId);
                    // A code of 0 is treated as success and posted to newestHealthInfo; the
                    // response is returned either way as the node's output for the next node.
                    if (respData.code == 0) {
                        Logger2.debug("get newest health info from server success");
                        newestHealthInfo.postValue(respData);
                    } else {
                        Logger2.warn("get newest health info from server failed");
                    }
                    return respData;
                }
            };
            chain.nodes.add(queryNewestNode);
        }

        // 同步最新的心率数据，并上传手表里的心率数据
        if (condition.syncNewestHealthInfoFromWeb == true && condition.uploadHeartRate == true) {
            // The upload nodes are only added when the web query is also enabled, and each
            // receives the date captured at the start of the call.
            chain.nodes.add(new YFWatchViewModel$17(this, condition, year, month, day));
        }

        // 获取并上传手表里的血氧数据
        if (condition.syncNewestHealthInfoFromWeb == true && condition.uploadBloodOxygen == true) {
            chain.nodes.add(new YFWatchViewModel$18(this, condition, year, month, day));
        }

        // 获取并上传手表里的睡眠数据
        if (condition.syncNewestHealthInfoFromWeb == true && condition.uploadSleep == true) {
            chain.nodes.add(new YFWatchViewModel$19(this, condition));
        }

        // 获取并上传手表里的体温数据
        if (condition.syncNewestHealthInfoFromWeb == true && condition.uploadTemperature == true) {
            chain.nodes.add(new YFWatchViewModel$20(this, condition, year, month, day));
        }

        // 获取最新运动信息
        if (condition.syncNewestSportInfoFromWeb) {
            // 只获取最近的3条运动数据
            chain.nodes.add(new YFWatchViewModel$21(this, condition));
        }

        // 上传手表相关运动信息
        if (condition.syncNewestSportInfoFromWeb == true && condition.uploadSport == true) {
            chain.nodes.add(new YFWatchViewModel$22(this, condition));
            // The sport target query runs as its own chain alongside this one and is not part of
            // this chain's finish or error handling.
            querySportTarget();
        }

        synchronized (chain) {
            // On a node exception, onSyncFailed moves items still at 0 to 2; on completion
            // onSyncFinished posts 3 and later resets the states.
            chain.errorHandler = (c, node, e) -> onSyncFailed(c, node, e);
        }

        synchronized (chain) {
            chain.finishCallback = c -> onSyncFinished(condition, c);
        }
        chain.start();

        // True only means the chain was started; results arrive through the LiveData states.
        return true;
    }

    // endregion

    // region ----------------------------------------------------------------- 私有

    private void queryDeviceAllConfigsAfterConnectSuccess() {
        // Builds the post-connect condition from the user view model: every item enabled, then
        // AGPS and temperature upload narrowed by device support, after which
        // queryDeviceAllConfigs also sets agps to false.
        SyncDataCondition condition = new SyncDataCondition();
        condition.userId = userVM.userId;
        condition.userToken = userVM.userToken;
        condition.enableAll();
        condition.agps = WatchCompatHelper.isAGPSSetSupport(getCurtDev());
        condition.uploadTemperature = WatchCompatHelper.isTemperatureSetSupport(getCurtDev());
        queryDeviceAllConfigs(condition);
    }

    /**
     * Runs as the message sender's callback; it gives up silently without a user or a weather
     * response, and the push result is not reported to any state.
     */
    private void pushWeatherAfterConnect(DeviceInfo d) {
        if (userVM == null) {
            return;
        }

        WeatherSyncHelper helper = new WeatherSyncHelper();
        WeatherQueryResponseData respData = helper.sync(getApplication(), userVM.userId, userVM.userToken);
        if (respData == null) {
            return;
        }

        helper.pushData(d, respData);
    }

    /**
     * Each round registers the listener, starts an untargeted scan, reports bonded devices
     * immediately, waits up to 10 s in 20 ms steps, stops the scan and pauses 1 s; rounds repeat
     * until scannerListener is cleared.
     */
    private void runNoTargetScan() {
        try {
            while (true) {
                Logger2.debug("");
                BluetoothHelper2.getInstance().addScanListener(scannerListener);
                BluetoothHelper2.getInstance().startScan(true, null);

                // 将已配对的设备都添加到扫描列表
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    Set<BluetoothDevice> devices = adapter.getBondedDevices();
                    for (BluetoothDevice device : devices) {
                        // Bonded devices are posted every round even when they are not
                        // advertising, so they appear in scannedDev alongside scan results.
                        scannerListener.onBluetoothDeviceScanned(new DeviceInfo(device));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int scanTimeout = 1000 * 10;
                for (int i = 0; i < scanTimeout && scannerListener != null; i += 20) {
                    TimeUnit.MILLISECONDS.sleep(20);
                }

                BluetoothHelper2.getInstance().scanner.stopScan();
                BluetoothHelper2.getInstance().removeScanListener(scannerListener);

                if (scannerListener != null) {
                    TimeUnit.SECONDS.sleep(1);
                }

                if (scannerListener == null) {
                    break;
                }
            }
            Logger2.debug("");
        } catch (Exception e) {
            Logger2.error("");
        }
    }

    /**
     * Wires up the connected device: the message sender becomes a data listener whose callback
     * pushes weather, the sport targets are queried and the find-phone helper is registered for
     * this device.
     */
    private void setAfterConnectSuccess(DeviceInfo d) {
        WatchMsgSender sender = WatchMsgSender.getInstance();
        BluetoothHelper2.getInstance().addDataListener(d, sender);
        sender.callback = () -> pushWeatherAfterConnect(d);
        querySportTarget();
        mFindPhoneHelper.register(d);
    }

    private void clearSavedConnectedDeviceInfo() {
        Logger2.debug("called");
        // The preference edit runs on a separate thread, so the removal may land after this method
        // returns.
        new Thread(this::removeSavedDeviceInfo).start();
    }

    private void removeSavedDeviceInfo() {
        SharedPreferences preferences = getApplication().getSharedPreferences(WATCH_VM_SP_NAME, Context.MODE_PRIVATE);
        preferences.edit().remove(CONNECTED_DEV_NAME).remove(CONNECTED_DEV_MAC).apply();
    }

    private void saveConnectedDeviceInfo(DeviceInfo device) {
        Logger2.debug("called");
        // Saved on a separate thread; the stored name and address are what connectBLE(String,
        // String) reads back when called with an empty name or MAC.
        new Thread(() -> persistConnectedDeviceInfo(device)).start();
    }

    private void persistConnectedDeviceInfo(DeviceInfo device) {
        try {
            String id = WATCH_VM_SP_NAME;
            SharedPreferences preferences = getApplication().getSharedPreferences(id, Context.MODE_PRIVATE);
            preferences.edit()
                .putString(CONNECTED_DEV_NAME, device.name)
                .putString(CONNECTED_DEV_MAC, device.address)
                .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSyncFinished(SyncDataCondition condition, DialCallbackHost<?> chain) {
        Logger2.debug("sync data finished");
        // Posts 3, triggers the follow-up refresh when sport or health data changed, then keeps
        // the 3 for 400 ms before the finally block resets every state to null, even when the
        // sleep is interrupted.
        syncProgress.postValue(3);
        if (condition != null && (condition.uploadSport || condition.updateHealth())) {
            updateNewestHealthAndSport();
        }
        try {
            TimeUnit.MILLISECONDS.sleep(400);
        } catch (InterruptedException e) {
            Logger2.error("sync data: ", e);
        } finally {
            clearSyncDataStatusCache();
        }
    }

    private void onQueryConfigsComplete(SyncDataCondition sync, DialCallbackHost<?> chain) {
        Logger2.debug("query config complete.");
        // A null condition ends here; otherwise the sync is marked automatic and started on the
        // current device.
        if (sync != null) {
            sync.isSyncAuto = true;
            Logger2.debug("query config to sync.");
            syncData(sync);
        }
    }

    /** Bridges for app.dispatch.SyncResultCallback and ViewModelRunnable, which reach these steps by these names. */
    public static void handleSyncResult(YFWatchViewModel vm, SyncDataCondition condition, DialCallbackHost<?> chain) {
        vm.onQueryConfigsComplete(condition, chain);
    }

    public static void handleSyncCallback(YFWatchViewModel vm, SyncDataCondition condition, DialCallbackHost<?> chain) {
        vm.onSyncFinished(condition, chain);
    }

    /**
     * Runs the no-target scan loop on the caller's thread, which blocks until stopScan clears the
     * listener.
     */
    public static void runPrimaryTask(YFWatchViewModel vm) {
        vm.runNoTargetScan();
    }

    public static void runSecondaryTask(YFWatchViewModel vm) {
        vm.removeSavedDeviceInfo();
    }

    /**
     * Only items still at 0 are moved to 2; items already at 1, 2 or null keep their value, so
     * states of nodes that finished before the failure survive.
     */
    public void onSyncFailed(DialCallbackHost<?> chain, ChainNode<?, ?> node, Exception e) {
        e.printStackTrace();
        if (sysSyncState.getValue() != null) {
            if (sysSyncState.getValue() == 0) {
                sysSyncState.postValue(2);
            }
        }
        if (timeSyncState.getValue() != null) {
            if (timeSyncState.getValue() == 0) {
                timeSyncState.postValue(2);
            }
        }
        if (weatherSyncState.getValue() != null) {
            if (weatherSyncState.getValue() == 0) {
                weatherSyncState.postValue(2);
            }
        }

        if (heartRateSyncState.getValue() != null) {
            if (heartRateSyncState.getValue() == 0) {
                heartRateSyncState.postValue(2);
            }
        }
        if (sleepSyncState.getValue() != null) {
            if (sleepSyncState.getValue() == 0) {
                sleepSyncState.postValue(2);
            }
        }
        if (bloodOxygenSyncState.getValue() != null) {
            if (bloodOxygenSyncState.getValue() == 0) {
                bloodOxygenSyncState.postValue(2);
            }
        }
        if (temperatureSyncState.getValue() != null) {
            if (temperatureSyncState.getValue() == 0) {
                temperatureSyncState.postValue(2);
            }
        }
        if (sportSyncState.getValue() != null) {
            if (sportSyncState.getValue() == 0) {
                sportSyncState.postValue(2);
            }
        }
    }

    private void onDeviceDisconnect() {
        clearSyncDataStatusCache();
    }

    /**
     * A refresh-only condition with both web-query flags set; isNoSync lets it start even though
     * syncProgress may still read 0 when onSyncFinished calls it.
     */
    private void updateNewestHealthAndSport() {
        // 更新最新的健康和运动数据
        SyncDataCondition condition = new SyncDataCondition();
        condition.syncNewestHealthInfoFromWeb = true;
        condition.syncNewestSportInfoFromWeb = true;
        condition.userToken = userVM.userToken;
        condition.userId = userVM.userId;
        condition.isNoSync = true;
        syncData(condition);
    }

    /**
     * Resets every sync state to null (ready); called when a sync finishes, on disconnect and on
     * device removal.
     */
    public void clearSyncDataStatusCache() {
        Logger2.debug("-----------------------------------------------");

        syncProgress.postValue(null);
        sysSyncState.postValue(null);
        timeSyncState.postValue(null);
        weatherSyncState.postValue(null);
        heartRateSyncState.postValue(null);
        sleepSyncState.postValue(null);
        bloodOxygenSyncState.postValue(null);
        temperatureSyncState.postValue(null);
        agpsSyncState.postValue(null);
        sportSyncState.postValue(null);

        isSyncByAuto = false;
    }

    // endregion

    // region ----------------------------------------------------------------- 内部类

    public class OnWatchBatteryInfoListener implements BatteryListener {

        /**
         * Created only inside this class, by queryDeviceBatteryInfo.
         */
        private OnWatchBatteryInfoListener() {
        }

        @Override
        public void onWatchBatteryInfoChanged(BatteryInfo info) {
            Logger2.debug("" + info.level + ", " + info.chargeState + ", " + 0);
            // Each change is forwarded unchanged; timeouts do nothing, so batteryInfo keeps its
            // previous value.
            batteryInfo.postValue(info);
        }

        public void onTimeout() {
            // no-op
        }
    }

    public class LocalDeviceStatusListener implements LocalDeviceListener {
        /**
         * Last state reported by the helper; only Enabled triggers any action.
         */
        public BluetoothState curr;

        @Override
        public void onLocalBluetoothDeviceStatusChanged(BluetoothState state) {
            this.curr = state;
            // On Enabled the daemon is woken with the current device; if curtDev is null at that
            // moment the daemon logs that the target is null and goes back to waiting.
            if (state == BluetoothState.Enabled) {
                synchronized (LocalDeviceStatusListener.this) {
                    if (daemonThread != null) {
                        daemonThread.weakUp(curtDev);
                    }
                }
            }
        }
    }

    public class BLEConnectListener implements BleConnectListener {
        private BLEConnectListener() {
        }

        @Override
        public void onBLEConnectSuccess(String mac) {
            Logger2.info("Connect watch success");
            // Sleeps 100 ms on the callback thread, then queries configs, posts 1, saves the
            // device and wires up listeners, all using curtDev rather than the mac argument.
            SystemClock.sleep(100);
            queryDeviceAllConfigsAfterConnectSuccess();
            leConnectorStatus.postValue(1);
            saveConnectedDeviceInfo(curtDev);
            setAfterConnectSuccess(curtDev);
        }

        @Override
        public void onBLEConnectFailed(String mac, BleConnectResult result) {
            Logger2.warn("Connect watch failed, reason is " + result);
            // A failed connect clears the battery info and wakes the daemon, which tears down and
            // retries through connectBLE(String, String).
            batteryInfo.postValue(null);
            synchronized (YFWatchViewModel.this) {
                if (daemonThread != null) {
                    daemonThread.weakUp(curtDev);
                }
            }
        }

        @Override
        public void onBLEConnectionDisconnected(String mac, boolean self) {
            Logger2.warn("Watch disconnected by " + (self ? "local" : "remote"));
            Integer v = leConnectorStatus.getValue();
            batteryInfo.postValue(null);
            // Disconnects are ignored while the status is null or 5, the value the daemon posts
            // before its own teardown, so that teardown does not wake the daemon again. Otherwise
            // a local disconnect posts 2 and a remote one posts 3, and only the remote one wakes
            // the daemon.
            if (v != null && v != 5) {
                leConnectorStatus.postValue(self ? 2 : 3);

                if (!self) {
                    synchronized (YFWatchViewModel.this) {
                        if (daemonThread != null) {
                            daemonThread.weakUp(curtDev);
                        }
                    }
                }
                onDeviceDisconnect();
            }
        }
    }

    /**
     * Reconnect worker: it waits on its own monitor, and each wake either ends the thread (working
     * false) or runs one teardown-and-reconnect round for the device handed to weakUp.
     */
    public class ConnectionDaemonThread extends Thread {
        public DeviceInfo dev;
        private volatile boolean working = true;

        private ConnectionDaemonThread() {
        }

        @Override
        public void run() {
            try {
                while (working) {
                    synchronized (ConnectionDaemonThread.this) {
                        Logger2.debug("wait for weak up");
                        // Both stopWork and weakUp notify under this monitor; working is rechecked
                        // right after waking so a stop request returns without a reconnect.
                        wait();

                        if (!working) {
                            Logger2.debug("stop work");
                            return;
                        }
                    }
                    // With Bluetooth off the round is skipped; the Enabled notification from
                    // LocalDeviceStatusListener wakes the thread again later.
                    if (!BluetoothHelper2.getInstance().isEnabled()) {
                        Logger2.warn("BluetoothAdapter is disabled!");
                        continue;
                    }

                    if (dev == null || dev.bluetoothDevice == null) {
                        Logger2.warn("Target device is null!");
                        continue;
                    }

                    Logger2.debug("Disconnect current connection!");

                    // Posting 5 before the disconnect makes onBLEConnectionDisconnected ignore
                    // this self-inflicted drop.
                    leConnectorStatus.postValue(5);
                    BluetoothHelper2.getInstance().scanner.stopScan();
                    BluetoothHelper2.getInstance().executor.submit(new DisconnectTask(BluetoothHelper2.getInstance(), dev, false, 0));

                    // The 1 s pause gives the submitted disconnect time to run before the new
                    // connection attempt.
                    TimeUnit.SECONDS.sleep(1);

                    Logger2.debug("Start to connect for(" + dev.name + ", " + dev.address + ")");
                    leConnectorStatus.postValue(0);
                    // curtDev must be null here, or connectBLE(String, String) would return at its
                    // first check.
                    curtDev = null; // 清空
                    // The resulting connectBLE(DeviceInfo) sees this thread in daemonThread and
                    // keeps it instead of starting another.
                    connectBLE(dev.address, dev.name);
                }
            } catch (Exception e) {
                Logger2.error("ConnectionDaemonThread", e);
            }
        }

        /**
         * Sets working false and notifies under the monitor, so a thread waiting in run returns
         * immediately.
         */
        private void stopWork() {
            synchronized (ConnectionDaemonThread.this) {
                working = false;
                notify();
            }
        }

        /**
         * Each wake overwrites dev, so when several wakes arrive the latest device is the one
         * reconnected.
         */
        private void weakUp(DeviceInfo dev) {
            synchronized (ConnectionDaemonThread.this) {
                this.dev = dev;
                notify();
            }
        }
    }

    /**
     * Collects the first device the helper reports during a targeted scan: it stores it, removes
     * itself under the helper's lock and stops the scan; the connectBLE scan node polls dev and
     * scanning to end its wait.
     */
    public static class TargetScannerListener implements ScanListener {
        private volatile DeviceInfo dev;
        private volatile boolean scanning = true;

        private TargetScannerListener() {
        }

        @Override
        public void onBluetoothDeviceScanBegin() {
            // no-op
        }

        @Override
        public void onBluetoothDeviceScanEnd() {
            // A scan that ends with nothing found only clears scanning; the polling node then
            // starts another round.
            scanning = false;
        }

        @Override
        public void onBluetoothDeviceScanned(DeviceInfo device) {
            dev = device;
            BluetoothHelper2 helper = BluetoothHelper2.getInstance();
            helper.scanListenerLock.lock();
            helper.scanListeners.remove(this);
            helper.scanListenerLock.unlock();
            BluetoothHelper2.getInstance().scanner.stopScan();
            scanning = false;
        }
    }

    /**
     * Forwards every scanned device to scannedDev; because postValue delivers only the latest
     * value when several arrive before the main thread runs, observers can miss devices reported
     * in quick succession.
     */
    public class NoTargetScannerListener implements ScanListener {
        private NoTargetScannerListener() {
        }

        @Override
        public void onBluetoothDeviceScanBegin() {
            // no-op
        }

        @Override
        public void onBluetoothDeviceScanEnd() {
            // no-op
        }

        @Override
        public void onBluetoothDeviceScanned(DeviceInfo device) {
            scannedDev.postValue(device);
        }
    }

    // endregion

    private FindPhoneHelper mFindPhoneHelper;

    /**
     * The ComponentCallbacks2 hooks do nothing, so configuration changes and memory trims leave
     * all connection and sync state as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // no-op
    }

    @Override
    public void onLowMemory() {
        // no-op
    }

    @Override
    public void onTrimMemory(int level) {
        // no-op
    }
}
