/*
 * Bundles the options for one sync run: the user, a context and a flag per task. enableAll
 * switches tasks on in bulk, updateHealth tells whether any health upload is requested, and
 * toString prints the user and task fields for logging.
 */
package cn.calvomex.watchmvm.device.data;

import android.content.Context;

public class SyncDataCondition {
    public String userId;
    public String userToken;
    public Context ctx;
    public boolean baseSysConfig;
    public boolean sysTime;
    public boolean agps;
    public boolean weather;
    public boolean syncNewestHealthInfoFromWeb;

    public boolean uploadHeartRate;
    public boolean uploadSleep;
    public boolean uploadBloodOxygen;
    public boolean uploadTemperature;

    public boolean syncNewestSportInfoFromWeb;
    public boolean uploadSport;
    public boolean uploadLog;

    /**
     * Sets every task flag to true except agps, which it forces to false; isSyncAuto and isNoSync
     * are left unchanged.
     */
    public void enableAll() {
        baseSysConfig = true;
        sysTime = true;
        agps = false;
        weather = true;
        syncNewestHealthInfoFromWeb = true;
        uploadHeartRate = true;
        uploadSleep = true;
        uploadBloodOxygen = true;
        uploadTemperature = true;
        syncNewestSportInfoFromWeb = true;
        uploadSport = true;
        uploadLog = true;
    }

    /**
     * True when any of the four health uploads is on; the web-download flags, uploadSport and
     * uploadLog do not count.
     */
    public boolean updateHealth() {
        return uploadHeartRate || uploadSleep || uploadTemperature || uploadBloodOxygen;
    }


    /**
     * 是否是自动同步
     */
    public boolean isSyncAuto = false;

    /**
     * 永不同步
     */
    public boolean isNoSync = false;

    @Override
    public String toString() {
        // isSyncAuto and isNoSync are not included in this output.
        return "SyncDataCondition{" +
                "userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                ", ctx=" + ctx +
                ", baseSysConfig=" + baseSysConfig +
                ", sysTime=" + sysTime +
                ", agps=" + agps +
                ", weather=" + weather +
                ", syncNewestHealthInfoFromWeb=" + syncNewestHealthInfoFromWeb +
                ", uploadHeartRate=" + uploadHeartRate +
                ", uploadSleep=" + uploadSleep +
                ", uploadBloodOxygen=" + uploadBloodOxygen +
                ", uploadTemperature=" + uploadTemperature +
                ", syncNewestSportInfoFromWeb=" + syncNewestSportInfoFromWeb +
                ", uploadSport=" + uploadSport +
                ", uploadLog=" + uploadLog +
                '}';
    }
}
