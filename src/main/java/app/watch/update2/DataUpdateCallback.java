/*
 * Reports one update step's outcome: success with the bean, or failure with a code and exception.
 */
package app.watch.update2;

import app.watch.update2.WatchUpdateManager.DataUpdateBean;

public interface DataUpdateCallback {
    
    void onDataUpdateSuccess(DataUpdateBean bean);
    void onDataUpdateFail(DataUpdateBean bean, int code, Exception e);
}
