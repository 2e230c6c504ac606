/*
 * Holds the watch's own firmware version next to the server's offer, and fills the server fields
 * from a parsed reply only once the watch version is known.
 */
package cn.calvomex.watchmvm.device.update;

import android.text.TextUtils;

public class VersionBean {

    public String versionWatch;

    public String versionNet;

    public String url;

    public String compressUrl;

    public String versionInfo;

    public String versionInfoEn;


    public void updateVersionFromNet(FotaVersionResponse.VersionInfo versionInfo) {
        if (versionWatch == null || TextUtils.isEmpty(versionWatch))
            return;

        // watch versions with more than three parts are compared with the extended version
        int part = versionWatch.split("\\.").length;
        if (part > 3) {
            versionNet = versionInfo.versionEtx;
        } else {
            versionNet = versionInfo.version;
        }
        url = versionInfo.download_url;
        compressUrl = versionInfo.compressUrl;

        this.versionInfo = versionInfo.versionInfo;
        this.versionInfoEn = versionInfo.versionInfoEn;
    }

}
