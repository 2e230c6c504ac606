package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import fb.b_2;

public class AppNewestVersionInfoResponseData
{

    /**
     * The view model sets negative codes -1 to -4 itself when the request or parsing fails.
     */
    @b_2("code")
    public int code;

    @b_2("app_version_info")
    public AppVersionInfo appVersionInfo;

    @Override
    public String toString()
    {
        return "AppNewestVersionInfoResponseData{" +
                "code=" + code +
                ", appVersionInfo=" + appVersionInfo +
                '}';
    }
}
