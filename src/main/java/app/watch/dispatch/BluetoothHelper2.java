/*
 * Acts as the hub between one local Bluetooth adapter, one scanner and any number of per-address
 * BLE connections on one side, and the app code that listens to them on the other. It registers
 * itself as the listener of the adapter, the scanner and each connection it creates, then relays
 * each incoming event to the matching listener list or per-address callback. No relay calls a
 * listener directly: each delivery is wrapped in a task and submitted to one single-thread
 * executor, so listeners run one at a time, off the caller's thread, in submission order. Each
 * shared collection has its own ReentrantLock, and connect must have stored a connection for an
 * address before sendData can reach it.
 */
package app.watch.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;

import ble.BleConnectListener;
import ble.BleConnection;
import ble.PackListener;
import bluetooth.bond.BondManager;
import bonding.BondCallback;
import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;
import com.dalberix.www.yfbluetoothsdk.local.YFLocalBluetoothDevice;
import com.dalberix.www.yfbluetoothsdk.scan.YFBluetoothDeviceScanner;

import emoji.worker.EmojiTask;
import device.DeviceInfo;
import localdevice.BondStatusListener;
import localdevice.LocalDeviceListener;
import bonding.BondCallback;
import logging.Logger2;
import app.bluetooth.scan.ScanTarget;
import scan.ScanListener;
import tasks.BluetoothDisabledTask;
import tasks.ListenerTask;
import events.BondStatusTask;
import packet.OutgoingPacket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint({"MissingPermission"})
public class BluetoothHelper2 implements LocalDeviceListener, ScanListener, BleConnectListener, PackListener, BondStatusListener {
    // Process-wide handle read by getInstance and by DisconnectTask; it stays null until something
    // assigns it, since the constructor does not.
    @SuppressLint({"StaticFieldLeak"})
    public static BluetoothHelper2 instance;
    //Executor
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Local adapter wrapper; the constructor registers this helper for both its on/off status and
    // its bond-state changes.
    public YFLocalBluetoothDevice device;
    // Listeners told about adapter state changes; addLocalDeviceListener keeps this list free of
    // duplicates.
    public List<LocalDeviceListener> localStatusListeners;
    public List<BondStatusListener> bondStatusListeners;
    //Scan
    public YFBluetoothDeviceScanner scanner;
    public List<ScanListener> scanListeners;

    // One connection per device address: connect reuses an entry and DisconnectTask removes it.
    // Guarded by connectionLock.
    public HashMap<String,BleConnection> connections;
    public final Context context;
    // One connect listener per address, so a second connect for the same address replaces the
    // first; guarded by callbackLock.
    public HashMap<String,BleConnectListener> connectCallbacks;
    // Per-address packet listener lists, guarded by watcherLock; addDataListener fills them and
    // onPack reads them.
    public HashMap<String, List<PackListener>> dataListeners;

    // One lock per collection: local listeners, bond listeners, scan listeners, connections,
    // connect callbacks, and packet listeners, in that order.
    public final ReentrantLock localListenerLock = new ReentrantLock();
    public final ReentrantLock bondListenerLock = new ReentrantLock();
    public final ReentrantLock scanListenerLock = new ReentrantLock();
    public final ReentrantLock connectionLock = new ReentrantLock();
    public final ReentrantLock callbackLock = new ReentrantLock();
    public final ReentrantLock watcherLock = new ReentrantLock();

    static {
        Logger2.log("");
        // Loads the native library once, when the class is first initialized; if it cannot be
        // found, initialization fails with UnsatisfiedLinkError and no helper can be built.
        System.loadLibrary("byte-help-lib");
    }

    // Wires the adapter and scanner to call back into this object, then creates the empty listener
    // lists and the insertion-ordered maps used by the relay methods.
    public BluetoothHelper2(final Context context) {
        this.context = context;
        (this.device = new YFLocalBluetoothDevice(context)).registerStatusListener(this);
        this.device.registerBondStatusListener(this);
        this.localStatusListeners = new LinkedList<LocalDeviceListener>();
        this.bondStatusListeners = new LinkedList<BondStatusListener>();

        this.scanner = new YFBluetoothDeviceScanner(context, this);
        this.scanListeners = new LinkedList<ScanListener>();

        this.connections = new LinkedHashMap<String,BleConnection>();
        this.connectCallbacks = new LinkedHashMap<String,BleConnectListener>();
        this.dataListeners = new LinkedHashMap<String, List<PackListener>>();
    }

    public static BluetoothHelper2 getInstance() {
        // Reads the shared instance under the class monitor, returning null if none has been
        // stored.
        synchronized (BluetoothHelper2.class) {
            return BluetoothHelper2.instance;
        }
    }

    @Override
    public void onPack(final String s, final YFWatchDataPack yfWatchDataPack) {
        // Each listener registered for the packet's address gets its own task; for an address with
        // no list the packet is dropped.
        this.watcherLock.lock();
        final List<PackListener> list = this.dataListeners.get(s);
        if (list != null) {
            for (final PackListener l : list) {
                this.executor.submit(new EmojiTask(l, s, yfWatchDataPack));
            }
        }
        this.watcherLock.unlock();
    }

    @Override
    public void onBondStatusChanged(final String s, final int n) {
        (this.bondListenerLock).lock();
        // Forwards the address and status code unchanged to every bond listener, one queued task
        // each.
        for (final BondStatusListener listener : this.bondStatusListeners) {
            this.executor.submit(new BondStatusTask(listener, s, n));
        }
        this.bondListenerLock.unlock();
    }

    public void connect(final DeviceInfo deviceInfo, final BleConnectListener value) {
        final BondManager bondManager = new BondManager();
        this.connectionLock.lock();
        // An existing connection for the address is reused, so repeated connect calls share one
        // BleConnection and its state.
        BleConnection connection = this.connections.get(deviceInfo.address);
        if (connection == null) {
            connection = new BleConnection(this.context, deviceInfo, this);
            synchronized (connection) {
                // Registers this helper once as the connection's packet sink, so its packets reach
                // onPack.
                if (!connection.packListeners.contains(this)) {
                    connection.packListeners.add(this);
                }
            }
        }
        this.connections.put(deviceInfo.address, connection);
        this.connectionLock.unlock();
        this.callbackLock.lock();
        // The latest listener for the address wins; the onBLEConnect events below are routed
        // through this map.
        this.connectCallbacks.put(deviceInfo.address, value);
        this.callbackLock.unlock();
        // Bonding starts only after both locks are released, so callbacks fired from it on other
        // threads do not wait on this call.
        new BondManager().startBonding(connection.device, new BondCallback(connection, bondManager));
    }

    public boolean isEnabled() {
        return this.device.isEnable();
    }

    public void addScanListener(final ScanListener listener) {
        (this.scanListenerLock).lock();
        // Adding the same listener twice leaves one entry, so it receives each scan event once.
        if (!(this.scanListeners).contains(listener)) {
            this.scanListeners.add(listener);
        }
        this.scanListenerLock.unlock();
    }

    public void addLocalDeviceListener(final LocalDeviceListener listener) {
        (this.localListenerLock).lock();
        if (!(this.localStatusListeners).contains(listener)) {
            this.localStatusListeners.add(listener);
        }
        this.localListenerLock.unlock();
    }

    public void addDataListener(final DeviceInfo deviceInfo, final PackListener listener) {
        this.watcherLock.lock();
        List<PackListener> value;
        // Creates the address's list on first use; a listener already in it is not added again.
        if ((value = this.dataListeners.get(deviceInfo.address)) == null) {
            value = new LinkedList<PackListener>();
            this.dataListeners.put(deviceInfo.address, value);
        }
        if (!value.contains(listener)) {
            value.add(listener);
        }
        this.watcherLock.unlock();
    }

    public void sendData(final DeviceInfo deviceInfo, final OutgoingPacket outgoingPacket) {
        // Checked before any lock is taken, so a Must packet without a listener is rejected up
        // front rather than queued.
        if (outgoingPacket.requirement == ResponseRequirement.Must && outgoingPacket.listener == null) {
            throw new IllegalArgumentException("must set listener");
        }
        final String address = deviceInfo.address; // a null device throws here, before the lock is taken
        this.connectionLock.lock();
        try {
        final BleConnection connection = this.connections.get(address);
        // With no connection for the address, or no dispatcher on it, the packet is dropped
        // without an error.
        if (connection != null) {
            // Locks are taken in the order connectionLock, then the connection's connectLock, then
            // the dispatcher's monitor; keep this order in any code that holds more than one.
            synchronized (connection.connectLock) {
                final BleConnection.PackDispatcher packQueue = connection.packQueue;
                if (packQueue != null) {
                    synchronized (packQueue) {
                        final BleConnection.PackDispatcher.CommandTask commandTask = new BleConnection.PackDispatcher.CommandTask(outgoingPacket, packQueue);
                        // Only packets that need a response are remembered in the dispatcher's
                        // task list; every packet is submitted to the executor either way.
                        if (outgoingPacket.requirement == ResponseRequirement.Must) {
                            packQueue.tasks.add(commandTask);
                        }
                        packQueue.instance.executor.submit(commandTask);
                    }
                }
            }
        }
        } finally {
            // Released in finally, so a thrown submit cannot leave connectionLock held.
            this.connectionLock.unlock();
        }
    }

    public void startScan(final boolean flag, final List<ScanTarget> list) {
        // Does nothing while the adapter is off or a scan is already running, so a second call
        // never restarts a scan.
        if (this.device.isEnable() && !this.scanner.isScanning()) {
            this.scanner.startLEScan(flag, list);
        }
    }

    public void removeScanListener(final ScanListener listener) {
        (this.scanListenerLock).lock();
        this.scanListeners.remove(listener);
        this.scanListenerLock.unlock();
    }

    @Override
    public void onBLEConnectFailed(final String s, final BleConnectResult bleConnectResult) {
        this.callbackLock.lock();
        // A failure for an address with no stored listener is dropped.
        final BleConnectListener value = this.connectCallbacks.get(s);
        if (value != null) {
            this.executor.submit(new EmojiTask(value, s, bleConnectResult));
        }
        this.callbackLock.unlock();
    }

    @Override
    public void onBLEConnectSuccess(final String s) {
        this.callbackLock.lock();
        final BleConnectListener value = this.connectCallbacks.get(s);
        if (value != null) {
            this.executor.submit(new ListenerTask(value, s));
        }
        this.callbackLock.unlock();
    }

    @Override
    public void onBLEConnectionDisconnected(final String s, final boolean removeCallback) {
        this.callbackLock.lock();
        // With removeCallback true the listener is also forgotten, so later connect events for
        // that address reach no one until connect is called again.
        final BleConnectListener bleConnectListener = removeCallback ? this.connectCallbacks.remove(s) : this.connectCallbacks.get(s);
        if (bleConnectListener != null) {
            // The listener form of DisconnectTask calls onBLEConnectionDisconnected on that
            // listener with the same address and flag.
            this.executor.submit(new DisconnectTask(bleConnectListener, s, removeCallback));
        }
        this.callbackLock.unlock();
    }

    @Override
    public void onBluetoothDeviceScanBegin() {
        (this.scanListenerLock).lock();
        final Iterator<ScanListener> iterator = this.scanListeners.iterator();
        while (iterator.hasNext()) {
            // Event code 0 makes ScanEventTask call onBluetoothDeviceScanBegin; the end handler
            // below passes 1.
            this.executor.submit(new ScanEventTask(iterator.next(), 0));
        }
        this.scanListenerLock.unlock();
    }

    @Override
    public void onBluetoothDeviceScanEnd() {
        (this.scanListenerLock).lock();
        final Iterator<ScanListener> iterator = this.scanListeners.iterator();
        while (iterator.hasNext()) {
            this.executor.submit(new ScanEventTask(iterator.next(), 1));
        }
        this.scanListenerLock.unlock();
    }

    @Override
    public void onBluetoothDeviceScanned(final DeviceInfo deviceInfo) {
        (this.scanListenerLock).lock();
        final Iterator<ScanListener> iterator = this.scanListeners.iterator();
        while (iterator.hasNext()) {
            // Each scan listener gets a separate task carrying the same DeviceInfo.
            this.executor.submit(new ListenerTask(iterator.next(), deviceInfo));
        }
        this.scanListenerLock.unlock();
    }

    @Override
    public void onLocalBluetoothDeviceStatusChanged(final BluetoothState enable) {
        Logger2.log(new StringBuilder("localDeviceStatusListeners size:").append(this.localStatusListeners.size()).toString());
        (this.bondListenerLock).lock();
        final Iterator<LocalDeviceListener> iterator = this.localStatusListeners.iterator();
        while (iterator.hasNext()) {
            this.executor.submit(new ListenerTask(iterator.next(), enable));
        }
        this.bondListenerLock.unlock();
        // Submitted after the per-listener tasks, so on the single-thread executor those listeners
        // see Disabled before BluetoothDisabledTask runs.
        if (enable == BluetoothState.Disabled) {
            this.executor.submit(new BluetoothDisabledTask( this));
        }
    }
}
