package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;

import device.DeviceInfo;

import java.util.List;

/**
 * The sync step that pushes language and screen time to the watch and uploads its logs: the node
 * that {@code dispatch.CallbackDispatcher} hands the log records to.
 */
public class YFWatchViewModel$12 extends SyncSystemConfigNode {

    public YFWatchViewModel$12(YFWatchViewModel viewModel, DeviceInfo dev, SyncDataCondition condition) {
        super(viewModel, dev, condition);
    }

    /**
     * Forwards the success flag and the raw-typed list unchanged to onLogQueried on the given
     * node.
     */
    public static void onRecordsReceived(YFWatchViewModel$12 self, boolean success, List list) {
        self.onLogQueried(success, list);
    }
}
