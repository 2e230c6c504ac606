package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import androidx.annotation.NonNull;

import fb.b_2;

/**
 * Fields are filled from the JSON keys named in the annotations, so a Java field can be renamed
 * freely but a changed key breaks the mapping.
 */
public class AppVersionInfo
{

    @b_2("create_at")
    public String createAt;

    @b_2("creator")
    public String creator;

    @b_2("description")
    public String description;

    @b_2("download_url")
    public String downloadUrl;

    @b_2("extra_download_url")
    public String extraDownloadUrl;

    /**
     * The id is a long, so large values from the server fit.
     */
    @b_2("id")
    public long id;

    @b_2("version")
    public String version;

    @b_2("version_type")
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
