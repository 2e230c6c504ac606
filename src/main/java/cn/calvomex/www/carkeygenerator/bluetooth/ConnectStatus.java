/*
 * Defines integer connection-state codes as constants of an annotation whose SOURCE retention
 * keeps it out of compiled classes.
 */
package cn.calvomex.www.carkeygenerator.bluetooth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConnectStatus {
    int error = -1;
    int connecting = 0;
    int connected = 1;
    int connectExists = 2;
    int disconnectByRemote = 3;
    int disconnectByLocal = 4;

}
