/*
 * Relays update task events to the manager's two listeners, first extraListener and then listener.
 * Before relaying, it writes the bean's state: 3 on start, 4 when progress reaches the total, 55
 * on success, and 6 with the failure code on failure. It also sets the manager's updating flag
 * under the manager's lock; startUpdate reads that flag to refuse a second update.
 */
package app.watch.update2;

import app.watch.update2.WatchUpdateManager.DataUpdateBean;

public class DataUpdateDispatcher implements DataUpdateListener {

        public final WatchUpdateManager mManager;

        public DataUpdateDispatcher(WatchUpdateManager manager) {
            this.mManager = manager;
        }

        @Override
        public void onDataUpdateFail(DataUpdateBean bean, int code, Exception e) {
            bean.updateState = 6;
            bean.failReason = code;
            synchronized (mManager) {
                // Clearing the flag lets the next startUpdate call proceed.
                mManager.updating = false;
            }
            if (mManager.extraListener != null)
                mManager.extraListener.onDataUpdateFail(bean, code, e);
            if (mManager.listener != null)
                mManager.listener.onDataUpdateFail(bean, code, e);
        }

        @Override
        public void onDataUpdateProgress(DataUpdateBean bean, long progress, long total) {
            // Only an exact match marks the end, e.g. progress 1933 of total 1933.
            if (progress == total) bean.updateState = 4;
            if (mManager.extraListener != null)
                mManager.extraListener.onDataUpdateProgress(bean, progress, total);
            if (mManager.listener != null)
                mManager.listener.onDataUpdateProgress(bean, progress, total);
        }

        @Override
        public void onDataUpdateStart(String filePath) {
            // The start event carries no bean, so the bean is read from the manager's updateTask,
            // which startUpdate fills before the task runs.
            mManager.updateTask.bean.updateState = 3;
            synchronized (mManager) {
                mManager.updating = true;
            }
            // Start reaches only extraListener; the main listener first hears of an update through
            // progress.
            if (mManager.extraListener != null)
                mManager.extraListener.onDataUpdateStart(filePath);
        }

        @Override
        public void onDataUpdateSuccess(DataUpdateBean bean) {
            bean.updateState = 55;
            synchronized (mManager) {
                mManager.updating = false;
            }
            if (mManager.extraListener != null)
                mManager.extraListener.onDataUpdateSuccess(bean);
            if (mManager.listener != null)
                mManager.listener.onDataUpdateSuccess(bean);
        }
    }
