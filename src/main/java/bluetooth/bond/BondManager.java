/*
 * Requests an Android Bluetooth bond for a device and reports the outcome through a BondCallback.
 * If the default adapter already lists the device's address among its bonded devices, success is
 * reported at once and nothing is registered. Otherwise the manager adds itself to
 * BluetoothHelper2's shared bond-listener list under that helper's lock, stores the device and
 * callback, and calls createBond. Later bond-state events for that address settle the result:
 * BOND_BONDED reports true and BOND_NONE reports false, and both unregister the manager. When
 * createBond returns false, the same BOND_NONE path is driven directly.
 */
package bluetooth.bond;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Objects;
import java.util.Set;

import device.DeviceInfo;
import localdevice.BondStatusListener;
import logging.Logger2;
import app.watch.dispatch.BluetoothHelper2;

@SuppressLint("MissingPermission")
public class BondManager implements BondStatusListener {
    /**
     * device and callback stay null until a bond is actually requested, and onBondStatusChanged
     * ignores every event while either is null.
     */
    public DeviceInfo device;
    public BondCallback callback;

    /**
     * 开始配对过程
     */
    public void startBonding(DeviceInfo device, BondCallback callback) {

        //是否已经配对
        Objects.requireNonNull(device);
        boolean isPaired = false;
        // The default adapter is null on hardware without Bluetooth; isPaired then stays false and
        // bonding is attempted anyway.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            for (BluetoothDevice bd : devices) {
                // The match is by address string, so a bonded entry counts as the same device even
                // when it is a different BluetoothDevice object.
                if (device.address.equals(bd.getAddress())) {
                    isPaired = true;
                    break;
                }
            }
        }

        if (isPaired) {
            Logger2.log("dev isPaired");
            callback.onBondResult(true);
        } else {
            // Registering and storing the fields before createBond means events that arrive during
            // or right after that call pass the null check in onBondStatusChanged instead of being
            // dropped.
            addBondStatusListener();
            this.device = device;
            this.callback = callback;
            boolean haveDoCreate = device.bluetoothDevice.createBond();
            Logger2.log("createBond: " + haveDoCreate);
            // False means the bond request was not started, so no broadcast will follow; feeding
            // BOND_NONE here unregisters the listener and delivers false to the caller.
            if (!haveDoCreate) {
                Logger2.log("callback BluetoothDevice.BOND_NONE by self");
                onBondStatusChanged(device.address, BluetoothDevice.BOND_NONE);
            }
        }
    }

    private void addBondStatusListener() {
        BluetoothHelper2 helper = BluetoothHelper2.getInstance();
        helper.bondListenerLock.lock();
        // The contains check keeps repeated startBonding calls from adding this manager twice,
        // which would otherwise deliver each event twice.
        if (!helper.bondStatusListeners.contains(this)) {
            helper.bondStatusListeners.add(this);
        }
        helper.bondListenerLock.unlock();
    }

    private void removeBondStatusListener() {
        BluetoothHelper2 helper = BluetoothHelper2.getInstance();
        helper.bondListenerLock.lock();
        helper.bondStatusListeners.remove(this);
        helper.bondListenerLock.unlock();
    }

    /**
     * 状态监听
     */
    @Override
    public void onBondStatusChanged(String deviceAddress, int state) {
        Logger2.log("bond status:" + state);
        if (this.device == null || this.callback == null) {
            return;
        }

        // Events for other addresses return here and leave the manager registered, so it keeps
        // waiting for its own device.
        if (!deviceAddress.equals(device.address)) {
            return;
        }

        // BOND_BONDING only logs and keeps the wait open; any state other than BONDED or NONE is
        // ignored.
        switch (state) {
            case BluetoothDevice.BOND_BONDING://正在配对
                Logger2.log("\u7ed1\u5b9a\u4e2d");
                break;
            case BluetoothDevice.BOND_BONDED://配对结束
                Logger2.log("\u7ed1\u5b9a\u6210\u529f");
                removeBondStatusListener();
                callback.onBondResult(true);
                break;
            case BluetoothDevice.BOND_NONE://取消配对/未配对
                Logger2.log("\u7ed1\u5b9a\u5931\u8d25\uff0c\u4e3b\u52a8\u65ad\u5f00");
                removeBondStatusListener();
                callback.onBondResult(false);
                break;
            default:
                break;
        }
    }
}
