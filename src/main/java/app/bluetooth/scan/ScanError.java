/*
 * Reasons given to onTBluetoothScanFailed; scanning means a scan was already running.
 */
package app.bluetooth.scan;

public enum ScanError {
    pLeScanFailed,
    scanning,
}
