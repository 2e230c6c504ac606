package cn.calvomex.watchmvm.device;

import device.DeviceInfo;

import watchconfig.WatchQueryAllConfigResult;

/**
 * The sync step that reads the watch's base system settings when none are cached: the node that
 * {@code dispatch.CallbackDispatcher} hands the all-config reply to.
 */
public class YFWatchViewModel$11 extends SyncSystemSettingsNode {

    public YFWatchViewModel$11(YFWatchViewModel viewModel, DeviceInfo dev) {
        super(viewModel, dev);
    }

    /**
     * Takes the node as a parameter and forwards both values unchanged to onSystemSettingsResult.
     */
    public static void onAllConfigReceived(YFWatchViewModel$11 self, boolean success, WatchQueryAllConfigResult result) {
        self.onSystemSettingsResult(success, result);
    }
}
