/*
 * Receives one scan's events: begin, each matched device, then end, or a failure on its own.
 */
package app.bluetooth.scan;

import device.DeviceInfo;

public interface BluetoothScanListener {
    void onTBluetoothScanBegin();
    void onTBluetoothScanned(DeviceInfo target);
    void onTBluetoothScanEnd();
    void onTBluetoothScanFailed(ScanError error);
}
