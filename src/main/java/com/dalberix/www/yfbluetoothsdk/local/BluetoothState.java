/*
 * Two adapter states, Enabled and Disabled, with no behaviour of their own.
 */
package com.dalberix.www.yfbluetoothsdk.local;

public enum BluetoothState {
    Enabled,
    Disabled
}
