package cn.calvomex.watchmvm.device.update;

import fb.b_2;

/**
 * Reply to the version query; a code of 0 means the server accepted the request.
 */
public class FotaVersionResponse {

    @b_2("code")
    public int code;

    /**
     * Null when the reply carries no version info, and callers then skip the update step.
     */
    @b_2("fota_version_info")
    public VersionInfo data;

    public static class VersionInfo {
        @b_2("version")
        public String version;

        /**
         * Extended version string, used instead of version when the watch reports more than three
         * dotted parts.
         */
        @b_2("version_etx")
        public String versionEtx;

        @b_2("file_size")
        public long romSize;

        @b_2("compress_file_size")
        public long romSizeCompressed;

        @b_2("compress_file_download_url")
        public String compressUrl;

        @b_2("download_url")
        public String download_url;

        @b_2("version_info")
        public String versionInfo;

        @b_2("version_info_en")
        public String versionInfoEn;

        @b_2("for_watch")
        public String forWatch;

        @b_2("is_test")
        public int isTest;

        @b_2("name")
        public String name;

        /**
         * Stored as an int, not a boolean, so any nonzero handling is left to the caller.
         */
        @b_2("forced_update")
        public int forcedUpdate;
    }

}
