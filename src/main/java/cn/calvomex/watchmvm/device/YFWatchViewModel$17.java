package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;

import java.util.List;

/**
 * The sync step that uploads the watch's heart rate history and today's samples: the node that
 * {@code dispatch.CallbackDispatcher} and {@code app.dispatch.ListResultCallback} hand the replies to.
 */
public class YFWatchViewModel$17 extends SyncHeartRateNode {

    public YFWatchViewModel$17(YFWatchViewModel viewModel, SyncDataCondition condition, int year, int month, int day) {
        super(viewModel, condition, year, month, day);
    }

    /**
     * Today's samples, forwarded unchanged to onTodayLoaded.
     */
    public static void onValuesReceived(YFWatchViewModel$17 self, boolean success, int[] values) {
        self.onTodayLoaded(success, values);
    }

    /**
     * The history reply for the given date, forwarded with its year, month and day to
     * onHistoriesLoaded.
     */
    public static void onListResult(YFWatchViewModel$17 self, int year, int month, int day, boolean success, List list) {
        self.onHistoriesLoaded(year, month, day, success, list);
    }
}
