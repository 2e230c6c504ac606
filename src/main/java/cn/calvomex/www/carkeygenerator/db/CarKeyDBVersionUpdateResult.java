package cn.calvomex.www.carkeygenerator.db;

public class CarKeyDBVersionUpdateResult {
    /**
     * States follow the update order of fetch info, then download, then copy, and each step has an
     * in-progress, a failed and a success code.
     */
    public static final int STATE_GET_DOWNLOAD_INFO_ING = 0;
    public static final int STATE_GET_DOWNLOAD_INFO_FAILED = 1;
    public static final int STATE_GET_DOWNLOAD_INFO_SUCCESS = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_DOWNLOAD_FAILED = 4;
    public static final int STATE_DOWNLOAD_SUCCESS = 5;
    public static final int STATE_UPDATING = 6;
    public static final int STATE_UPDATE_FAILED = 7;
    public static final int STATE_UPDATE_SUCCESS = 8;

    /**
     * 表示当前所处的过程，是一个 int 常量
     */
    public int state = STATE_GET_DOWNLOAD_INFO_ING;
    /**
     * Percent values; the download stage only ever raises downloadProgress and ends it at 100.
     */
    public int downloadProgress = 0;
    public int updateProgress = 0;

    public CarKeyDBVersionUpdateResult setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
        return this;
    }

    public CarKeyDBVersionUpdateResult setState(int state) {
        this.state = state;
        return this;
    }

    public CarKeyDBVersionUpdateResult setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
        return this;
    }
}
