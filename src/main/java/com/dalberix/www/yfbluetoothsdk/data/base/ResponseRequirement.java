/*
 * Two-valued flag, Must or No, with no behaviour of its own.
 */
package com.dalberix.www.yfbluetoothsdk.data.base;

public enum ResponseRequirement {
    Must,
    No,
}
