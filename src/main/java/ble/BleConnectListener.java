/*
 * Callbacks a BLE connection uses to report success, a failed attempt or a later disconnect, keyed
 * by device address.
 */
package ble;

import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;

public interface BleConnectListener {

    void onBLEConnectSuccess(String address);

    void onBLEConnectFailed(String address, BleConnectResult error);

    void onBLEConnectionDisconnected(String address, boolean keyByPeer);
}
