package tasks;

import ble.BleConnectListener;
import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;
import device.DeviceInfo;
import localdevice.LocalDeviceListener;
import scan.ScanListener;

/**
 * Delivers one event of the Bluetooth hub to one listener on the hub's executor: a connection
 * that is ready, a scanned device, or an adapter state.
 */
public final class ListenerTask implements Runnable {
    /**
     * 0 connect success, 1 scanned device, 2 adapter state. Only the constructors set it, together
     * with the listener and argument types that run() casts to.
     */
    public final int kind;
    public final Object listener;
    public final Object argument;

    public ListenerTask(BleConnectListener listener, String address) {
        this.kind = 0;
        this.listener = listener;
        this.argument = address;
    }

    public ListenerTask(ScanListener listener, DeviceInfo device) {
        this.kind = 1;
        this.listener = listener;
        this.argument = device;
    }

    public ListenerTask(LocalDeviceListener listener, BluetoothState state) {
        this.kind = 2;
        this.listener = listener;
        this.argument = state;
    }

    @Override
    public void run() {
        // Any kind other than 0 and 1 goes to the local-device listener.
        switch (kind) {
            case 0:
                ((BleConnectListener) listener).onBLEConnectSuccess((String) argument);
                return;
            case 1:
                ((ScanListener) listener).onBluetoothDeviceScanned((DeviceInfo) argument);
                return;
            default:
                ((LocalDeviceListener) listener).onLocalBluetoothDeviceStatusChanged((BluetoothState) argument);
        }
    }
}
