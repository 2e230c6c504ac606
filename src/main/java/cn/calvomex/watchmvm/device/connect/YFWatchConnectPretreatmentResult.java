/*
 * Groups three int constants, 0 to 2; SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package cn.calvomex.watchmvm.device.connect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YFWatchConnectPretreatmentResult {

    int OK = 0;
    int ExitConnectedDevice = 1;
    int DeviceIsTheSameConnected = 2;

}
