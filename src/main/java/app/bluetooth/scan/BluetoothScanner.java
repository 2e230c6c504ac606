/*
 * Runs one classic Bluetooth discovery at a time and reports found devices that match a list of
 * targets. startScan works under the scanner's lock: it marks the scan active, calls begin,
 * registers a ScanReceiver for device-found and discovery-finished broadcasts, and starts
 * discovery. stopScan ends the scan: it cancels discovery, unregisters the receiver, calls end,
 * and clears the receiver's listener under the receiver's lock. After that, any later onReceive
 * reaches no listener. The finish broadcast, a failed start or a direct caller can each trigger
 * stopScan.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.List;
import java.util.Objects;

import device.DeviceInfo;

public class BluetoothScanner {

    public final Context context;
    public ScanReceiver scanReceiver;
    /**
     * Guarded by this scanner's lock. It is true from startScan until the first stopScan, and any
     * startScan in that window fails.
     */
    public boolean scanning;

    public BluetoothScanner(Context context) {
        this.context = context;
        scanning = false;
    }

    public void startScan(List<ScanTarget> scanTargets, BluetoothScanListener listener) {
        synchronized (this) {
            // A second request gets onTBluetoothScanFailed with ScanError.scanning and no begin or
            // end. The running scan and its listener are left as they are.
            if (scanning) {
                listener.onTBluetoothScanFailed(ScanError.scanning);
                return;
            }
            scanning = true;
            // Begin is called before the receiver is registered, so the listener always hears it
            // before any device event.
            listener.onTBluetoothScanBegin();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            // The receiver keeps the caller's list reference, not a copy, so changing that list
            // during a scan changes what matches.
            this.scanReceiver = new ScanReceiver(scanTargets, listener);
            this.context.registerReceiver(this.scanReceiver, filter);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // A discovery that does not start (Bluetooth off) sends no finish broadcast, so the scan ends here.
            if (!adapter.startDiscovery()) {
                stopScan();
            }
        }
    }

    public void stopScan() {
        synchronized (this) {
            // A repeated call finds scanning false and does nothing, so end is reported once per
            // scan.
            if (scanning) {
                scanning = false;
                if (scanReceiver != null) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    adapter.cancelDiscovery();
                    context.unregisterReceiver(this.scanReceiver);
                    ScanReceiver receiver = this.scanReceiver;
                    // Taking the receiver's lock waits for any onReceive that holds it to finish
                    // its listener call. Nulling the listener afterwards makes end the listener's
                    // last event.
                    synchronized (receiver) {
                        receiver.listener.onTBluetoothScanEnd();
                        receiver.listener = null;
                    }
                    scanReceiver = null;
                }
            }
        }
    }

    /**
     * Non-static, so onReceive can call the outer stopScan. Its own lock guards listener against
     * stopScan clearing it.
     */
    public class ScanReceiver extends BroadcastReceiver {

        public final List<ScanTarget> devices;
        public BluetoothScanListener listener;

        public ScanReceiver(List<ScanTarget> scanTargets, BluetoothScanListener listener) {
            System.currentTimeMillis();
            this.devices = scanTargets;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The finish broadcast ends the scan through stopScan, which reports end and
            // unregisters this receiver.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // 取消搜索
                stopScan();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 发现一台蓝牙设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Bundle bundle = intent.getExtras();
                // RSSI falls back to 0 when the broadcast carries none.
                short rssi = bundle.getShort(BluetoothDevice.EXTRA_RSSI, (short) 0);
                DeviceInfo deviceInfo = new DeviceInfo(device, rssi);
                System.currentTimeMillis();
                // With a null or empty target list, every found device is reported.
                if (devices != null && !devices.isEmpty()) {
                    for (ScanTarget scanTarget : devices) {
                        if (scanTarget == null) {
                            continue;
                        }
                        boolean nameMatches = Objects.equals(scanTarget.name, device.getName());
                        boolean macMatches = Objects.equals(scanTarget.mac, device.getAddress());
                        // A null name or mac acts as a wildcard, so a target with both null
                        // matches every device. For example, a target with only name "Band"
                        // matches any device named "Band", whatever its address.
                        if ((scanTarget.name == null || nameMatches) && (scanTarget.mac == null || macMatches)) {
                            synchronized (this) {
                                if (this.listener != null) {
                                    this.listener.onTBluetoothScanned(deviceInfo);
                                }
                            }
                            // Stops at the first matching target, so a device that matches several
                            // targets is reported once per broadcast.
                            return;
                        }
                    }
                } else {
                    synchronized (this) {
                        if (this.listener != null) {
                            this.listener.onTBluetoothScanned(deviceInfo);
                        }
                    }
                }
            }
        }
    }
}
