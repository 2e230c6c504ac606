/*
 * Gson model of the latest-version response: a status code plus the nested version record, which
 * stays null when YFAppVersionViewModel fills in negative error codes.
 */
package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import com.google.gson.annotations.SerializedName;

public class AppNewestVersionInfoResponseData
{

    @SerializedName("code")
    public int code;

    @SerializedName("app_version_info")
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
