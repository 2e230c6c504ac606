package com.dalberix.www.yfbluetoothsdk.connect.le;

/**
 * Its UUID fields are filled by setUUID during construction: the watch link's main service, and
 * its write and notify characteristics, below; the notify descriptor is the standard client configuration descriptor
 * (0x2902) and the HID service the standard one (0x1812) that holds Protocol Mode (0x2A4E).
 */
public class YFBLEConfigsNordic extends YFBLEConfigs{
    public YFBLEConfigsNordic() {
        this.setUUID();
    }

    private void setUUID() {
        this.MAIN_SERVER_UUID_TEXT = "a7e10001-5c3b-4d2e-9f60-3b8d1c2e4f70";
        this.WRITE_UUID_TEXT = "a7e10002-5c3b-4d2e-9f60-3b8d1c2e4f70";
        this.NOTIFY_UUID_TEXT = "a7e10003-5c3b-4d2e-9f60-3b8d1c2e4f70";
        this.NOTIFY_DESCRIPTOR_UUID_TEXT = "00002902-0000-1000-8000-00805f9b34fb";
        this.HID_SERVICE_UUID_TEXT = "00001812-0000-1000-8000-00805f9b34fb";
    }
}
