// Stand-in for the AMap location SDK's AMapLocationClientOption (the SDK is not served), with the members the
// app's two LocationHelpers and GpsDataSyncHelper use under their shrunk names. Read by location.LocationClient.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network positioning only. */
        Battery_Saving,
        /** The GPS receiver only. */
        Device_Sensors,
        /** GPS and network together. */
        Hight_Accuracy
    }

    /** Which providers give fixes. */
    public AMapLocationMode j = AMapLocationMode.Hight_Accuracy;
    /** One fix, then the client stops by itself. */
    public boolean e = false;
    /** How long (ms) a one-fix request waits before it reports that no fix came. */
    public long s = 30 * 1000;
    /** Time between fixes (ms). */
    public long interval = 2000;

    /** Sets the time between fixes (ms). */
    public AMapLocationClientOption j(long interval) {
        this.interval = interval;
        return this;
    }
}
