package device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * A watch found over BLE: the record the scanner hands out and every link, command and screen keeps.
 * The link layer keys its connections by {@link #address}.
 */
public class DeviceInfo {
    public final BluetoothDevice bluetoothDevice;
    /** The advertised name, e.g. "AOD WATCH Q4" (its model); null when the device gives none. */
    public final String name;
    /** The MAC address. */
    public final String address;
    /**
     * This is 0 when built from a BluetoothDevice alone.
     */
    public final int rssi;

    public DeviceInfo(BluetoothDevice device, int rssi) {
        this.bluetoothDevice = device;
        // Name and address are read once here; later changes on the device are not seen.
        this.name = device.getName();
        this.address = device.getAddress();
        this.rssi = rssi;
    }

    /**
     * Without a scan result there is no reading, so rssi is 0.
     */
    public DeviceInfo(BluetoothDevice device) {
        this(device, 0);
    }

    public DeviceInfo(ScanResult result) {
        this(result.getDevice(), result.getRssi());
    }

    @Override
    public String toString() {
        return "DeviceInfo{name=" + name + ", address=" + address + ", rssi=" + rssi + "}";
    }
}
