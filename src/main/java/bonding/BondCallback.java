package bonding;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import java.util.concurrent.Executors;

import ble.BleConnection;
import bluetooth.bond.BondManager;
import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import logging.Logger2;

/**
 * The step after pairing: once the watch is bonded it opens the connection, starting the frame
 * parser and the pack dispatcher on the connection's executor and calling connectGatt with the
 * connection as the GATT callback. State 1 (connecting) is set first, so a failure from here on is
 * reported once through the connection's connect listener.
 */
@SuppressLint("MissingPermission")
public class BondCallback implements bluetooth.bond.BondCallback {
    public final BleConnection connection;
    public final BondManager bondManager;

    public BondCallback(BleConnection connection, BondManager bondManager) {
        this.connection = connection;
        this.bondManager = bondManager;
    }

    @Override
    public void onBondResult(boolean isBonded) {
        Logger2.log("onBondResult: " + isBonded);
        BleConnection c = this.connection;
        synchronized (c) {
            // The state is set even when bonding failed, so the failure below is reported from the
            // connecting state.
            c.state = 1;
        }
        if (!isBonded) {
            c.notifyConnectFailed2(BleConnectResult.SystemError);
            return;
        }
        // The parser and dispatcher are made and submitted under connectLock, so no one sees the
        // new executor without its two tasks.
        synchronized (c.connectLock) {
            synchronized (c.parserLock) {
                // This is swapped under parserLock as well, so code holding that lock never sees a
                // half-set parser.
                c.frameParser = new BleConnection.FrameParser(c);
            }
            c.packQueue = new BleConnection.PackDispatcher(c);
            c.executor = Executors.newCachedThreadPool();
            c.executor.submit(c.frameParser);
            c.executor.submit(c.packQueue);
        }
        BluetoothDevice device = c.device.bluetoothDevice;
        synchronized (c) {
            // The transport argument exists from API 23. Older devices let the system choose the
            // transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                c.gatt = device.connectGatt(c.context, false, c, BluetoothDevice.TRANSPORT_LE);
            } else {
                c.gatt = device.connectGatt(c.context, false, c);
            }
        }
        // connectGatt returns null when the connect cannot start, and the connect is then reported
        // as failed.
        if (c.gatt == null) {
            c.notifyConnectFailed2(BleConnectResult.SystemError);
        }
    }
}
