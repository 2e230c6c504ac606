/*
 * Outcomes of a BLE connection attempt: Connected, the step that failed, or a custom error.
 */
package com.dalberix.www.yfbluetoothsdk.connect.le;

public enum BleConnectResult {
    SystemError,
    Status133Error,
    DiscoverServicesFailed,
    MainServiceError,
    WriteError,
    NotifyError,
    SetNotifyError,
    NotifyDescriptorError,
    SetNotifyDescriptorError,
    HIDReadError,
    Connected,
    CustomError
}
