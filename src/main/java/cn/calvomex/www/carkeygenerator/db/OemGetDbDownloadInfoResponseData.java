package cn.calvomex.www.carkeygenerator.db;

import fb.b_2;

public class OemGetDbDownloadInfoResponseData {
    @b_2("Code")
    public int code;
    @b_2("Value")
    public String downloadUrl;
}
