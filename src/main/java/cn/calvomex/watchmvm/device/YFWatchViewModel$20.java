/*
 * Syncs body-temperature records from the connected watch to the server, as one step in a chain of
 * nodes. It derives a start date from the server's newest temperature entry. It then issues two
 * asynchronous watch requests: one for the day-by-day histories since that date and one for all of
 * today's raw samples. onNode polls every 50 ms until both callbacks have set their flags. The
 * histories callback drops today's record, and the samples callback rebuilds today from the raw
 * slots, so today is uploaded from samples no later than the current time. Flags are never
 * cleared, so each instance serves one run.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.UploadTemperatureValuesRequestData;

import watch.data.WatchDataHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import watchdata.TemperatureData;

import logging.Logger2;

import chain.ChainNode;

public class YFWatchViewModel$20 extends ChainNode<QueryHealthNewestResponseData, QueryHealthNewestResponseData> {

    public final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;
    /**
     * The today fields are compared against device records as year plus 2000, month and day.
     * todayYear must therefore be a full year, and the month must use the same numbering as the
     * device records.
     */
    public final int todayYear;
    public final int todayMonth;
    public final int todayDay;

    public YFWatchViewModel$20(
            YFWatchViewModel viewModel,
            SyncDataCondition condition,
            int todayYear,
            int todayMonth,
            int todayDay) {
        this.viewModel = viewModel;
        this.condition = condition;
        this.todayYear = todayYear;
        this.todayMonth = todayMonth;
        this.todayDay = todayDay;
    }

    @Override
    public QueryHealthNewestResponseData onNode(QueryHealthNewestResponseData d) throws InterruptedException {
        if (viewModel.curtDev != null) {
            Logger2.info("start sync temperature data");
            // 同步状态: 0 同步中, 1 成功, 2 失败
            viewModel.temperatureSyncState.postValue(0);

            if (d != null && d.code == 0) {
                Logger2.info("newest temperature data in server:\n" + d.tempData);

                UploadTemperatureValuesRequestData postData = new UploadTemperatureValuesRequestData();
                postData.userId = Long.parseLong(condition.userId);

                // 根据服务器上最新的数据确定从设备查询的开始日期
                Date startDate = postData.getStartDate(d.tempData);
                Logger2.info("the start date for query temperature date from device:\n" + startDate.toString());

                // Both requests are sent before waiting, so their callbacks may finish in either
                // order. The loop below waits for both flags, not just the first one.
                WatchDataHandler.getInstance().getTemperatureHistories(viewModel.getCurtDev(), startDate,
                        (ok, list) -> handleTemperatureHistories(todayYear, todayMonth, todayDay, ok, list));
                WatchDataHandler.getInstance().getAllDaysTempSamples(viewModel.getCurtDev(),
                        (ok, samples) -> handleTemperatureSamples(ok, samples));

                while (!finished || !finished2) TimeUnit.MILLISECONDS.sleep(50);

                Logger2.info("histories: " + (histories == null ? 0 : histories.size()));
                if (histories != null && !histories.isEmpty()) {
                    // Device days with no temperature details are skipped. Today's record is
                    // already absent here because handleTemperatureHistories removed it.
                    for (TemperatureData data : histories) {
                        if (data.details.isEmpty()) continue;
                        postData.data.add(new TemperatureDayData(data));
                    }
                }

                // 补充当天
                if (today != null) postData.data.add(new TemperatureDayData(today));

                // The list now holds past device days plus, when present, the rebuilt today.
                // Filtering against the server's newest entry happens after both are merged.
                postData.sortAndFilterValues(d.tempData);

                Logger2.info("data.size()=" + postData.data.size());
                for (TemperatureDayData item : postData.data) Logger2.info(item.toString());

                // An empty upload list is reported as success without contacting the server.
                if (postData.data.isEmpty()) {
                    Logger2.info("sync temperature data success: need to upload data.size() is 0");
                    viewModel.temperatureSyncState.postValue(1);
                    return d;
                }

                // 上传数据
                HealthDataHelper helper = new HealthDataHelper();
                // The upload blocks this chain thread, and its result alone picks state 1 or 2.
                boolean success = helper.uploadTemperatureValues(condition.userToken, postData);
                if (success) Logger2.info("sync temperature data success");
                else Logger2.warn("sync temperature data failed");
                viewModel.temperatureSyncState.postValue(success ? 1 : 2);
                return d;
            } else {
                Logger2.warn("sync temperature data failed: cannot get newest health info from server");
                viewModel.temperatureSyncState.postValue(2);
                return null;
            }
        }

        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 从服务器获取最新的体温数据之后，然后跟手表核对
    //
    ///////////////////////////////////////////////////////////////////////////
    private volatile boolean finished = false;
    private List<TemperatureData> histories = null;
    /**
     * Replaces histories with a copy that has no record for the given day. Device years are stored
     * as an offset from 2000, so 2000 is added before comparing. A null or empty list is stored as
     * is. finished is set last, so the polling thread sees the filtered list.
     */
    private void handleTemperatureHistories(int year, int month, int day, boolean b, List list) {
        this.histories = list;
        if (this.histories != null && !this.histories.isEmpty()) {
            List<TemperatureData> temp = new ArrayList<>();
            Iterator<TemperatureData> iterator = this.histories.iterator();
            while (iterator.hasNext()) {
                TemperatureData data = iterator.next();
                if (data.year + 2000 == year
                        && data.month == month
                        && data.day == day) {
                    continue;
                }
                temp.add(data);
            }
            this.histories = temp;
        }
        finished = true;
    }

    /**
     * finished2 is volatile and is written after today, so the polling thread sees today once it
     * sees the flag.
     */
    private volatile boolean finished2 = false;
    private TemperatureData today = null;
    /**
     * Builds today's record from the raw sample array, in which each index is a 5-minute slot,
     * twelve per hour. For example, index 100 gives hour 8 (100 / 12) and minute 20 ((100 % 12) *
     * 5). A null or empty array leaves today null.
     */
    private void handleTemperatureSamples(boolean b, float[] samples) {
        if (samples == null || samples.length == 0) {
            today = null;
        } else {
            // The date and time come from the phone's clock. The year is stored minus 2000 to
            // match the device records.
            Calendar calendar = Calendar.getInstance();

            TemperatureData temp = new TemperatureData();
            temp.year = calendar.get(Calendar.YEAR) - 2000;
            temp.month = calendar.get(Calendar.MONTH) + 1;
            temp.day = calendar.get(Calendar.DAY_OF_MONTH);

            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int min = calendar.get(Calendar.MINUTE);
            // 5分钟对齐
            final int after = (hour * 60) + ((min / 5) * 5);

            temp.details = new ArrayList();

            for (int i = 0; i < samples.length; i++) {
                // A sample of exactly zero is treated as an empty slot.
                if (samples[i] == 0) continue;

                TemperatureData.TemperatureDetail detail = new TemperatureData.TemperatureDetail();
                detail.hour = i / 12;
                detail.minute = (i % 12) * 5;

                // 跳过未来的温度
                if ((detail.hour * 60) + detail.minute > after) continue;

                detail.temperature = samples[i];
                temp.details.add(detail);
            }

            // Both counts are set to the number of kept slots. If every slot was zero or in the
            // future, today stays null and nothing is appended for today.
            int cnt = temp.details.size();
            if (cnt == 0) today = null;
            else {
                temp.allCount = cnt;
                temp.currentCount = cnt;
                today = temp;
            }
        }
        finished2 = true;
    }

    /**
     * Forwards a histories callback, together with the day to drop, to the instance's handler.
     */
    public static void onTemperatureHistoriesReceived(YFWatchViewModel$20 self, int year, int month, int day, boolean ok, List list) {
        self.handleTemperatureHistories(year, month, day, ok, list);
    }

    /** The name {@code app.dispatch.ListResultCallback} calls. */
    public static void onListResult(YFWatchViewModel$20 self, int year, int month, int day, boolean ok, List list) {
        onTemperatureHistoriesReceived(self, year, month, day, ok, list);
    }

    /**
     * Forwards a samples callback to the instance's handler.
     */
    public static void onTemperatureSamplesReceived(YFWatchViewModel$20 self, boolean ok, float[] samples) {
        self.handleTemperatureSamples(ok, samples);
    }
}
