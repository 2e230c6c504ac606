/*
 * Pairs a dial record read from the watch with its server entry, if there is one, and tracks
 * whether the dial is displayed and the state and progress of the current operation.
 */
package cn.calvomex.watchmvm.device.dial;

import taltanex.DialRecord;

public class YFWatchDialInfoForMine {
    public DialRecord inWatch;
    public YFWatchDialInfoInServer inServer;

    public boolean displaying = false;

    /**
     * Volatile, so a state or progress written on one thread is seen by readers on another.
     */
    public volatile int optionState = YFDialOptionStatus.zero;
    public volatile int progress = 0;

    //服务器上的表盘版本是否比手表上的新
    public boolean needUpdate() {
        // False when there is no server entry. Otherwise version must parse as a decimal int; for
        // example, version "3" against index 2 gives true.
        return inServer != null
                && Integer.parseInt(inServer.version) > inWatch.index;
    }

    /**
     * Returns this so calls can be chained.
     */
    public YFWatchDialInfoForMine setOptionState(int optionState) {
        this.optionState = optionState;
        return this;
    }

    public YFWatchDialInfoForMine setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public String toString() {
        return "YFWatchDialInfoForMine{" +
                "inWatch=" + inWatch +
                ", inServer=" + inServer +
                ", displaying=" + displaying +
                ", optionState=" + optionState +
                ", progress=" + progress +
                '}';
    }
}
