/*
 * Gson target for the server's version-query reply: a status code plus a nested record describing
 * the latest firmware build.
 */
package cn.calvomex.watchmvm.device.update;

import com.google.gson.annotations.SerializedName;

public class FotaVersionResponse {

    /**
     * Zero means success; the helper also builds its own failure response with -1, whose data
     * stays null.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("fota_version_info")
    public VersionInfo data;

    public static class VersionInfo {
        @SerializedName("version")
        public String version;

        /**
         * Used instead of version when the watch reports a version string with more than three
         * dot-separated parts.
         */
        @SerializedName("version_etx")
        public String versionEtx;

        @SerializedName("file_size")
        public long romSize;

        @SerializedName("compress_file_size")
        public long romSizeCompressed;

        @SerializedName("compress_file_download_url")
        public String compressUrl;

        @SerializedName("download_url")
        public String download_url;

        @SerializedName("version_info")
        public String versionInfo;

        @SerializedName("version_info_en")
        public String versionInfoEn;

        @SerializedName("for_watch")
        public String forWatch;

        @SerializedName("is_test")
        public int isTest;

        @SerializedName("name")
        public String name;

        @SerializedName("forced_update")
        public int forcedUpdate;
    }

}
