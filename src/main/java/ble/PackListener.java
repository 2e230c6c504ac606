/*
 * Receives every parsed pack from a connection, with the sending device's address.
 */
package ble;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

public interface PackListener {
    void onPack(String address, YFWatchDataPack pack);
}
