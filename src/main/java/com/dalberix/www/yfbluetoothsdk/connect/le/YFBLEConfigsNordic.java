package com.dalberix.www.yfbluetoothsdk.connect.le;

/**
 * Its UUID fields are filled by the native setUUID call during construction.
 */
public class YFBLEConfigsNordic extends YFBLEConfigs{
    public YFBLEConfigsNordic() {
        this.setUUID();
    }

    private native void setUUID();
}
