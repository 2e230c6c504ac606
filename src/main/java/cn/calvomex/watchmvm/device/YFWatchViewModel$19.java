/*
 * Syncs sleep records from the connected watch to the server, as one step in a chain of nodes. It
 * reads the server's newest sleep entry from the incoming response and derives a start date from
 * it. It then asks the watch for the sleep history since that date and uploads the days that are
 * left after filtering. The watch answers on another thread, so onNode blocks, polling every 50
 * ms, until the callback has stored the list and set finished. The finished flag is never cleared,
 * so each instance serves one run.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.UploadSleepValuesRequestData;

import watch.data.WatchDataHandler;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import watchdata.SleepData;

import logging.Logger2;

import chain.ChainNode;

/**
 * Takes the newest-health response and passes the same object on to the next node when the sync
 * runs; it returns null when there is no device or the response is unusable.
 */
public class YFWatchViewModel$19 extends ChainNode<QueryHealthNewestResponseData, QueryHealthNewestResponseData> {

    public final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;

    public YFWatchViewModel$19(YFWatchViewModel viewModel, SyncDataCondition condition) {
        this.viewModel = viewModel;
        this.condition = condition;
    }

    @Override
    public QueryHealthNewestResponseData onNode(QueryHealthNewestResponseData d) throws InterruptedException {
        // With no current device, no sync state is posted and the node yields null.
        if (viewModel.curtDev != null) {
            Logger2.info("start sync sleep data");
            // 同步状态: 0 同步中, 1 成功, 2 失败
            viewModel.sleepSyncState.postValue(0);

            if (d != null && d.code == 0) {
                Logger2.info("newest sleep data in server:\n" + d.sleepData);

                UploadSleepValuesRequestData postData = new UploadSleepValuesRequestData();
                // Long.parseLong throws NumberFormatException for a non-numeric userId, and that
                // exception leaves onNode.
                postData.userId = Long.parseLong(condition.userId);

                // 根据服务器上最新的数据确定从设备查询的开始日期
                Date startDate = postData.getStartDate(d.sleepData);
                Logger2.info("the start date for query sleep date from device:\n" + startDate.toString());

                // The query only starts the request here. The result arrives through
                // handleSleepHistories, which fills histories for the polling loop below.
                WatchDataHandler.getInstance().getSleepHistories(viewModel.getCurtDev(), startDate,
                        (ok, list) -> handleSleepHistories(ok, list));

                while (!finished) TimeUnit.MILLISECONDS.sleep(50);

                Logger2.info("histories: " + (histories == null ? 0 : histories.size()));
                if (histories != null && !histories.isEmpty()) {
                    for (SleepData data : histories) {
                        // Days whose detail list is empty are left out, so they are never
                        // uploaded.
                        if (data.getDetailList().isEmpty()) continue;
                        postData.data.add(new SleepDayData(data));
                    }
                }

                // Filtering against the server's newest sleep data runs only after every device
                // day has been collected.
                postData.sortAndFilterValues(d.sleepData);

                Logger2.info("data.size()=" + postData.data.size());
                for (SleepDayData item : postData.data) Logger2.info(item.toString());

                // Nothing left to send still counts as success, and no upload request is made.
                if (postData.data.isEmpty()) {
                    Logger2.info("sync sleep data success: need to upload data.size() is 0");
                    viewModel.sleepSyncState.postValue(1);
                    return d;
                }

                // 上传数据
                HealthDataHelper helper = new HealthDataHelper();
                // The upload runs synchronously on this chain thread, and its boolean result alone
                // decides whether state 1 or 2 is posted.
                boolean success = helper.uploadSleepValues(condition.userToken, postData);
                if (success) Logger2.info("sync sleep data success");
                else Logger2.warn("sync sleep data failed");
                viewModel.sleepSyncState.postValue(success ? 1 : 2);
                return d;
            } else {
                Logger2.warn("sync sleep data failed: cannot get newest health info from server");
                viewModel.sleepSyncState.postValue(2);
                return null;
            }
        }

        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 从服务器获取最新的睡眠数据之后，然后跟手表核对
    //
    ///////////////////////////////////////////////////////////////////////////
    private volatile boolean finished = false;
    private List<SleepData> histories = null;
    /**
     * Runs on the callback thread. The ok flag is ignored, so a failed query looks the same as an
     * empty one. finished is volatile, so the polling thread sees the write and the list set
     * before it.
     */
    private void handleSleepHistories(boolean b, List list) {
        histories = list;
        finished = true;
    }

    /**
     * Static entry point that forwards a callback result to the handler of the given instance.
     */
    public static void onSleepHistoriesReceived(YFWatchViewModel$19 self, boolean ok, List list) {
        self.handleSleepHistories(ok, list);
    }
}
