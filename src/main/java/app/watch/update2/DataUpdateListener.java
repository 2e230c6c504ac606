/*
 * Lifecycle of one data file transfer: start with the file path, byte progress against a total,
 * then success or failure.
 */
package app.watch.update2;

public interface DataUpdateListener {
    
    void onDataUpdateStart(String filePath);
    void onDataUpdateProgress(WatchUpdateManager.DataUpdateBean bean, long progress, long total);
    void onDataUpdateSuccess(WatchUpdateManager.DataUpdateBean bean);
    void onDataUpdateFail(WatchUpdateManager.DataUpdateBean bean, int code, Exception e);
}
