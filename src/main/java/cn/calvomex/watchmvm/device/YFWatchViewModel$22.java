/*
 * Syncs sport sessions from the connected watch to the server, as the node after the newest-sport
 * query. The first server entry serves as the newest known session and sets the start date for the
 * watch request. The request is asynchronous: onNode polls every 50 ms until the callback stores
 * the session list and sets finished. Each usable session is converted into a SportInfo header
 * plus optional heart-rate day data, filtered against the newest server entry, and uploaded unless
 * nothing is left. Every path returns null, and the flag is never cleared, so each instance serves
 * one run.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateOnlyDayData;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.newest.QuerySportNewestResponseData;
import cn.calvomex.watchmvm.device.data.sport.upload.UploadSportValueRequestData;

import watch.data.WatchDataHandler;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import watchdata.SportData;

import logging.Logger2;

import chain.ChainNode;

public class YFWatchViewModel$22 extends ChainNode<QuerySportNewestResponseData, Object> {

    public final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;

    public YFWatchViewModel$22(YFWatchViewModel viewModel, SyncDataCondition condition) {
        this.viewModel = viewModel;
        this.condition = condition;
    }

    @Override
    public Object onNode(QuerySportNewestResponseData d) throws InterruptedException {
        if (viewModel.curtDev != null) {
            Logger2.info("start sync sport data");
            // 同步状态: 0 同步中, 1 成功, 2 失败
            viewModel.sportSyncState.postValue(0);

            if (d != null && d.code == 0) {
                SportInfo newestSportInfo = null;
                if (d.data != null && !d.data.isEmpty()) {
                    // The first server entry is taken as the newest. When the server has none,
                    // null is passed to getStartDate and sortAndFilterValues.
                    newestSportInfo = d.data.get(0);
                }

                Logger2.info("newest sport data in server:\n" + newestSportInfo);

                UploadSportValueRequestData postData = new UploadSportValueRequestData();
                postData.userId = Long.parseLong(condition.userId);

                // 根据服务器上最新的数据确定从设备查询的开始日期
                Date startDate = postData.getStartDate(newestSportInfo);
                Logger2.info("the start date for query sport date from device:\n" + startDate.toString());

                WatchDataHandler.getInstance().requestSchedule(viewModel.getCurtDev(), startDate,
                        (ok, list) -> handleSportHistories(ok, list));

                while (!finished) TimeUnit.MILLISECONDS.sleep(50);

                Logger2.info("histories: " + (histories == null ? 0 : histories.size()));
                if (histories != null && !histories.isEmpty()) {
                    for (SportData data : histories) {
                        Logger2.info(data + "");

                        if (data.getDetails().isEmpty()) continue;
                        // Sessions with no details or with sportMode 7 are not uploaded.
                        if (data.record.sportMode == 7) continue;

                        SportInfo temp = SportInfo.buildFromDeviceData(condition.userId, data, 170);
                        // When buildFromDeviceData returns null, the session is dropped
                        // completely, and its heart-rate data is not collected either.
                        if (temp != null) {
                            postData.dataForHead.add(temp);
                            HeartRateOnlyDayData heart = new HeartRateOnlyDayData(data);
                            // Heart-rate data is added only for sessions with an accepted header,
                            // and only when it holds data.
                            if (heart.isHadData()) postData.hr.add(heart);
                        }
                    }
                }

                postData.sortAndFilterValues(newestSportInfo);

                Logger2.info("head.size()=" + postData.dataForHead.size());
                Logger2.info("gps.size()=" + postData.gps.size());
                Logger2.info("hr.size()=" + postData.hr.size());

                // 上传数据
                SportDataHelper helper = new SportDataHelper();
                // The || short-circuits, so an empty request counts as success and the upload call
                // is made only when there is data.
                boolean success = postData.isEmpty() || helper.uploadSport(
                        condition.userToken,
                        condition.userId,
                        postData);
                if (success) Logger2.info("sync sport data success");
                else Logger2.warn("sync sport data failed");
                // The state is posted, and control then falls through to the final return null.
                viewModel.sportSyncState.postValue(success ? 1 : 2);
            } else {
                Logger2.warn("sync sport data failed: cannot get newest health info from server");
                viewModel.sportSyncState.postValue(2);
                return null;
            }
        }

        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 从服务器获取最新的运动数据之后, 然后跟手表核对
    //
    ///////////////////////////////////////////////////////////////////////////
    private volatile boolean finished = false;
    private List<SportData> histories = null;
    private void handleSportHistories(boolean b, List list) {
        histories = list;
        finished = true;
    }

    /**
     * Forwards a schedule callback to the instance's handler.
     */
    public static void onSportHistoriesReceived(YFWatchViewModel$22 self, boolean ok, List list) {
        self.handleSportHistories(ok, list);
    }
}
