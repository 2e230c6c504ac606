package watch.data;

import device.DeviceInfo;
import watchconfig.QueryConditions;
import watchconfig.WatchQueryAllConfigResult;

/**
 * The second step of a settings query in two requests: once the watch has answered the first
 * request, the parts held back from it (with {@link #querySystem}, the base system settings) are
 * asked for from the same device, and that reply goes to the caller. Without anything held back,
 * the first reply goes to the caller.
 */
public class ConfigQueryCallback implements ResultCallback<WatchQueryAllConfigResult> {
    public final WatchDataHandler owner;
    public final boolean querySystem;
    public final ResultCallback<WatchQueryAllConfigResult> callback;
    public final DeviceInfo device;

    public ConfigQueryCallback(WatchDataHandler owner, boolean querySystem,
                               ResultCallback<WatchQueryAllConfigResult> callback, DeviceInfo device) {
        this.owner = owner;
        this.querySystem = querySystem;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void onResult(boolean success, WatchQueryAllConfigResult result) {
        // The first reply and its success flag do not reach the caller; only the second reply
        // does.
        if (querySystem) {
            QueryConditions conditions = new QueryConditions();
            // The second request asks only for the system part and goes straight to callback, so
            // no third request follows.
            conditions.querySystem = true;
            owner.sendSyncRequest(device, conditions, callback);
        } else if (callback != null) {
            callback.onResult(success, result);
        }
    }
}
