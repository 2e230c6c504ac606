/*
 * Integer constants for the state of a dial operation, held in a source-retention annotation so
 * they compile to plain int constants. Apart from zero and freeNumberZero, they come in triples of
 * in progress, success and failure for download, install, delete, display setting, and querying
 * the device or the server.
 */
package cn.calvomex.watchmvm.device.dial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YFDialOptionStatus {
    /**
     * YFWatchDialInfoOptions.isBusying treats only this value as idle.
     */
    int zero = 0;

    int freeNumberZero = 1;

    int downloading = 2;
    int downloadSuccess = 3;
    int downloadFailed = 4;

    int installing = 5;
    int installSuccess = 6;
    int installFailed = 7;

    int deleting = 8;
    int deleteSuccess = 9;
    int deleteFailed = 10;

    int displaySetting = 11;
    int displaySettingSuccess = 12;
    int displaySettingFailed = 13;

    int queryingFromDevice = 14;
    int queryFromDeviceSuccess = 15;
    int queryFromDeviceFailed = 16;

    int queryingFromServer = 17;
    int queryFromServerSuccess = 18;
    int queryFromServerFailed = 19;
}
