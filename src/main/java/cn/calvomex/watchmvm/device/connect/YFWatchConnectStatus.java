/*
 * Names six connection states as int constants 0 to 5; the annotation exists only in source, so
 * states travel as plain ints.
 */
package cn.calvomex.watchmvm.device.connect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YFWatchConnectStatus {

    int Connecting = 0;
    int Connected = 1;
    int DisconnectByLocal = 2;
    int DisconnectByRemote = 3;
    int ConnectFailed = 4;
    int Reconnecting = 5;
}
