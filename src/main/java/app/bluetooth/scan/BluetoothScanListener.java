package app.bluetooth.scan;

import app.scan.ScannedDevice;

public interface BluetoothScanListener {
    void onTBluetoothScanBegin();
    void onTBluetoothScanned(ScannedDevice target);
    void onTBluetoothScanEnd();
    void onTBluetoothScanFailed(ScanError error);
}
