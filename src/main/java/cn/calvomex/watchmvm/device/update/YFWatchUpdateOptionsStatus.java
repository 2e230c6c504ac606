/*
 * Lists the states of a watch update, covering download and install stages.
 */
package cn.calvomex.watchmvm.device.update;

public enum YFWatchUpdateOptionsStatus {
    zero,
    downloading,
    downloadSuccess,
    downloadFailed,
    installPreparing,
    installing,
    installSuccess,
    installFailed
}
