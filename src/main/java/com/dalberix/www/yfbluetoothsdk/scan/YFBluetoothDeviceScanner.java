/*
 * Runs one Bluetooth scan at a time, either classic discovery or LE, gated by mScanning under this
 * instance's lock. Both kinds report begin, each found device as a DeviceInfo, and end through the
 * ScanListener. Classic scans register a receiver that filters devices against the targets by
 * itself. LE scans turn the targets into ScanFilters for the system. stopScan tears down whichever
 * scan is active. It is also reached when discovery finishes or an LE scan fails.
 */
package com.dalberix.www.yfbluetoothsdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import device.DeviceInfo;
import app.bluetooth.scan.ScanTarget;
import scan.ScanListener;

public class YFBluetoothDeviceScanner {
    private final Context mContext;
    private final ScanListener mScanListener;
    /**
     * Set true before either scan starts and false in stopScan or when no LE scanner exists, so a
     * classic and an LE scan never overlap.
     */
    private boolean mScanning;
    private BluetoothLeScanner leScanner;
    private LeScanCallback leScanCallback;
    private ClassicDiscoveryReceiver classicCallback;

    public YFBluetoothDeviceScanner(Context context, ScanListener listener) {
        this.mContext = context;
        this.mScanListener = listener;
        this.mScanning = false;
    }

    public boolean isScanning() {
        synchronized (this) {
            return this.mScanning;
        }
    }

    public void startClassicScan(List<ScanTarget> devices) {
        synchronized (this) {
            if (mScanning) {
                return;
            }
            mScanning = true;

            // Begin is reported inside the lock, before discovery is requested.
            this.mScanListener.onBluetoothDeviceScanBegin();
            final IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);

            // The receiver keeps the target list and checks each found device against it.
            classicCallback = new ClassicDiscoveryReceiver(devices);
            mContext.registerReceiver(classicCallback, filter);

            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    public void startLEScan(boolean lowLatency, List<ScanTarget> devices) {
        synchronized (this) {
            if (mScanning) {
                return;
            }
            mScanning = true;

            ScanSettings.Builder builder = new ScanSettings.Builder();
            // All matches with sticky matching reports every advertisement of a device that keeps
            // matching, not just the first.
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
            builder.setScanMode(lowLatency ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_BALANCED);

            // getBluetoothLeScanner returns null while the adapter is off; then the flag is reset
            // and no begin is reported.
            leScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (leScanner == null) {
                mScanning = false;
                return;
            }

            // A list holding only null entries leaves scanFilters null, so startScan below runs
            // with no filtering at all.
            if (devices != null && !devices.isEmpty()) {
                List<ScanFilter> scanFilters = null;
                for (final ScanTarget device : devices) {
                    if (device == null) {
                        continue;
                    }
                    if (scanFilters == null) {
                        scanFilters = new LinkedList<>();
                    }
                    final ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                    // A target with both fields needs both to match; one with neither builds an
                    // empty filter that matches every device. Results that match any filter in the
                    // list are reported.
                    if (device.name != null) {
                        filterBuilder.setDeviceName(device.name);
                    }
                    if (device.mac != null) {
                        filterBuilder.setDeviceAddress(device.mac);
                    }
                    scanFilters.add(filterBuilder.build());
                }

                this.mScanListener.onBluetoothDeviceScanBegin();

                leScanCallback = new LeScanCallback();
                leScanner.startScan(scanFilters, builder.build(), leScanCallback);
            } else {
                this.mScanListener.onBluetoothDeviceScanBegin();

                leScanCallback = new LeScanCallback();
                leScanner.startScan(null, builder.build(), leScanCallback);
            }
        }
    }

    public void stopScan() {
        synchronized (this) {
            // Guards repeat calls, such as a discovery-finished broadcast arriving after a manual
            // stop.
            if (!mScanning) {
                return;
            }
            mScanning = false;

            if (classicCallback != null) {
                // Discovery is cancelled before the receiver is removed, and any finished
                // broadcast this triggers finds mScanning already false.
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

                mContext.unregisterReceiver(classicCallback);
                classicCallback = null;

                this.mScanListener.onBluetoothDeviceScanEnd();
            }
            if (leScanner != null) {
                // The system stop is skipped while the adapter is off, but the scanner state is
                // still cleared.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    leScanner.stopScan(leScanCallback);
                }
                leScanner = null;
                leScanCallback = null;

                // Only one scan kind can be active, so end is reported once per stop.
                this.mScanListener.onBluetoothDeviceScanEnd();
            }
        }
    }
    /**
     * Inner class, so it uses the outer listener and stopScan directly.
     */
    public class ClassicDiscoveryReceiver extends BroadcastReceiver {
        public final List<ScanTarget> devices;
        public ClassicDiscoveryReceiver(List<ScanTarget> devices) {
            this.devices = devices;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Finishing discovery ends the scan through the same teardown as a manual stop.
                stopScan();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // With no targets, every found device is reported.
                if (devices == null || devices.isEmpty()) {
                    // RSSI is reported as 0 when the broadcast has no RSSI extra.
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI, (short) 0);
                    mScanListener.onBluetoothDeviceScanned(new DeviceInfo(device, rssi));
                    return;
                }
                for (final ScanTarget deviceFilter : devices) {
                    if (deviceFilter == null) {
                        continue;
                    }
                    final String name = deviceFilter.name;
                    final String address = deviceFilter.mac;

                    boolean nameEqueals = Objects.equals(name, 
                            device.getName());
                    boolean addressEquals = Objects.equals(address, 
                            device.getAddress());

                    // A null target field is a wildcard: a target with only a name matches any
                    // device of that name, whatever its address.
                    if ((name == null || nameEqueals) && (address == null || addressEquals)) {
                        short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI, (short) 0);
                        mScanListener.onBluetoothDeviceScanned(new DeviceInfo(device, rssi));
                        // Returning after the first matching target reports a device once per
                        // broadcast, even when several targets match it.
                        return;
                    }
                }

            }
        }
    }
    public class LeScanCallback extends ScanCallback {
        @Override
        public void onScanFailed(int errorCode) {
            // Resets mScanning and reports end, so a failed scan can be started again.
            YFBluetoothDeviceScanner.this.stopScan();
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results are not de-duplicated; with all-matches callbacks the same device can be
            // reported many times.
            mScanListener.onBluetoothDeviceScanned(new DeviceInfo(result));
        }
    }
}
