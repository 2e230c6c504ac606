package scan;

import device.DeviceInfo;

/** Follows a scan for watches: its start, each watch found, its end. */
public interface ScanListener {
    void onBluetoothDeviceScanBegin();

    /**
     * Called between begin and end for each watch found.
     */
    void onBluetoothDeviceScanned(DeviceInfo device);

    void onBluetoothDeviceScanEnd();
}
