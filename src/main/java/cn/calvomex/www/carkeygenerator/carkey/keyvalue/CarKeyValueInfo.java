package cn.calvomex.www.carkeygenerator.carkey.keyvalue;

import androidx.annotation.DrawableRes;

public class CarKeyValueInfo {
    /**
     * 钥匙编码
     */
    public String keyCode;
    /**
     * Kept as a plain string; nothing here checks its format.
     */
    public String ioPosition;
    /**
     * 该钥匙的图标
     */
    @DrawableRes
    public int imgResId;
}
