/*
 * Gson model of one app version record, with each field bound to a snake_case JSON key; toString
 * prints every field.
 */
package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppVersionInfo
{

    @SerializedName("create_at")
    public String createAt;

    @SerializedName("creator")
    public String creator;

    @SerializedName("description")
    public String description;

    @SerializedName("download_url")
    public String downloadUrl;

    @SerializedName("extra_download_url")
    public String extraDownloadUrl;

    /**
     * The only numeric field. A key absent from the JSON leaves it at 0, while absent string
     * fields stay null.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("version")
    public String version;

    @SerializedName("version_type")
    public String versionType;

    @NonNull
    @Override
    public String toString()
    {
        return "AppVersionInfo{" +
                "createAt='" + createAt + '\'' +
                ", creator='" + creator + '\'' +
                ", description='" + description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", extraDownloadUrl='" + extraDownloadUrl + '\'' +
                ", id=" + id +
                ", version='" + version + '\'' +
                ", versionType='" + versionType + '\'' +
                '}';
    }
}
