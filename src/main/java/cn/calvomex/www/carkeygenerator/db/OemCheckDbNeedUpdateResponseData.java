package cn.calvomex.www.carkeygenerator.db;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON keys Code and Value onto these fields; an absent key leaves 0 or false.
 */
public class OemCheckDbNeedUpdateResponseData {
    @SerializedName("Code")
    public int code;
    @SerializedName("Value")
    public boolean value;
}
