package watchupdate;

import app.watch.update2.DataUpdateCallback;
import app.watch.update2.WatchUpdateManager;
import app.watch.update2.WatchUpdateManager.DataUpdateBean;
import device.DeviceInfo;

/**
 * The second step of sending a file to the watch: once the watch has taken the header, the body
 * is sent frame by frame (WatchUpdateManager.startUpdate), whose outcome reaches the manager's
 * listener; a refused header goes to that listener as a failure at once.
 */
public class SendResultHandler implements DataUpdateCallback {
    public final WatchUpdateManager manager;
    public final DeviceInfo device;

    public SendResultHandler(WatchUpdateManager manager, DeviceInfo device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void onDataUpdateSuccess(DataUpdateBean bean) {
        // The accepted header's bean is handed on unchanged, so the body follows for the same
        // device and file.
        manager.startUpdate(device, bean);
    }

    @Override
    public void onDataUpdateFail(DataUpdateBean bean, int code, Exception e) {
        // With no listener set, a refused header reaches no one and is dropped.
        if (manager.listener != null) {
            manager.listener.onDataUpdateFail(bean, code, e);
        }
    }
}
