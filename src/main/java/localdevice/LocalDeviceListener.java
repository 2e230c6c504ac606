package localdevice;

import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;

/** Told when the phone's Bluetooth adapter is switched on or off. */
public interface LocalDeviceListener {
    /**
     * Called with the adapter's new state on each switch.
     */
    void onLocalBluetoothDeviceStatusChanged(BluetoothState state);
}
