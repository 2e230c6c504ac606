package tasks;

import java.util.ArrayList;
import java.util.List;

import app.watch.dispatch.BluetoothHelper2;
import ble.BleConnection;

/**
 * Run when the adapter is switched off: ends the scan, whose flag would otherwise stay set, and
 * reports every open connection as disconnected, since its GATT link is gone.
 */
public final class BluetoothDisabledTask implements Runnable {
    public final BluetoothHelper2 helper;

    public BluetoothDisabledTask(BluetoothHelper2 helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.scanner.stopScan();
        List<BleConnection> list;
        // The map is copied under the lock and the lock is released before any callback runs, so
        // callbacks neither run under the lock nor change the list being walked.
        helper.connectionLock.lock();
        list = new ArrayList<>(helper.connections.values());
        helper.connectionLock.unlock();
        // Every connection in the copy is told, even one that was already closing.
        for (BleConnection connection : list) {
            connection.onDisconnected(false);
        }
    }
}
