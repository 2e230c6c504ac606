/*
 * UUID strings for a BLE link's service, characteristics, notify descriptor and HID service; all
 * default null.
 */
package com.dalberix.www.yfbluetoothsdk.connect.le;

public class YFBLEConfigs {
    public String MAIN_SERVER_UUID_TEXT=null;
    public String WRITE_UUID_TEXT=null;
    public String NOTIFY_UUID_TEXT=null;
    public String NOTIFY_DESCRIPTOR_UUID_TEXT=null;
    public String HID_SERVICE_UUID_TEXT = null;
}
