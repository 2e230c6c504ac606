package cn.calvomex.www.carkeygenerator.db;

import com.google.gson.annotations.SerializedName;

public class OemGetDbDownloadInfoResponseData {
    @SerializedName("Code")
    public int code;
    /**
     * Read from the JSON key Value; it is null when absent, which the caller treats as failure.
     */
    @SerializedName("Value")
    public String downloadUrl;
}
