/*
 * Chains a step after a successful update step. On success it asks the manager to query the
 * device's number and passes a ResultDispatcher built from this listener, the bean and the device.
 * On failure it skips the query and reports straight to the manager's listener, if one is set.
 */
package app.watch.update2;

import app.callback2.ResultDispatcher;
import app.watch.update2.WatchUpdateManager.DataUpdateBean;
import device.DeviceInfo;

public class DataUpdateChainListener implements DataUpdateCallback {

        public final DeviceInfo device;
        public final WatchUpdateManager mManager;

        public DataUpdateChainListener(WatchUpdateManager manager, DeviceInfo sessionKey) {
            this.mManager = manager;
            this.device = sessionKey;
        }

        @Override
        public void onDataUpdateSuccess(DataUpdateBean bean) {
            mManager.queryNumber(device, new ResultDispatcher(this, bean, device));
        }

        @Override
        public void onDataUpdateFail(DataUpdateBean bean, int code, Exception e) {
            // Only the manager's main listener hears the failure here; its extra listener is not
            // called.
            if (mManager.listener != null)
                mManager.listener.onDataUpdateFail(bean, code, e);
        }
    }
