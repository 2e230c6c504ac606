/*
 * Queued task that delivers a scan begin or end event to one listener: event 0 calls
 * onBluetoothDeviceScanBegin, and any other value calls onBluetoothDeviceScanEnd.
 */
package app.watch.dispatch;

import scan.ScanListener;

public final class ScanEventTask implements Runnable {
    public final int    event;
    public final ScanListener listener;

    @Override
    public final void run() {
        switch (event) {
            case 0:
                listener.onBluetoothDeviceScanBegin();
                return;
            default:
                listener.onBluetoothDeviceScanEnd();
                return;
        }
    }

    public ScanEventTask(final ScanListener listener, final int event) {
        this.event = event;
        this.listener = listener;
    }
}
