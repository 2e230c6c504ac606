/*
 * Forwards scan requests to one shared BluetoothScanner, which is created from appContext on the
 * first report call and reused afterwards.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import app.bluetooth.scan.BluetoothScanListener;
import app.bluetooth.scan.BluetoothScanner;
import app.bluetooth.scan.ScanTarget;

public final class BluetoothScanManager {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @SuppressLint("StaticFieldLeak")
    public static BluetoothScanner reporter;

    static {
        new LinkedList<>();
    }

    public static void report(List<ScanTarget> targets, BluetoothScanListener listener) {
        // Locking on the class stops concurrent first calls from building two scanners. appContext
        // must be set before that first call, and later changes to it do not reach the existing
        // scanner.
        synchronized (BluetoothScanManager.class) {
            if (null == reporter) {
                reporter = new BluetoothScanner(appContext);
            }
            reporter.startScan(targets, listener);
        }
    }
}
