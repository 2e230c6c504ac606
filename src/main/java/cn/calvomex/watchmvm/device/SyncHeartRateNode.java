/*
 * Reads the watch's heart rate readings and uploads those newer than the server's latest record.
 * onNode derives a start date from the server's newest heart rate record. It then sends a dated
 * history query that reports through onHistoriesLoaded, and a raw packet for today's five-minute
 * samples that reports through onTodayLoaded. Each callback stores its data before setting its
 * volatile flag, and onNode polls both flags every 50 ms. The history days and today's day are
 * then wrapped into the upload request. heartRateSyncState gets 0 at start, 1 when the upload
 * succeeds or nothing is left to send, and 2 on failure.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import watch.data.OwnedRawDataCallback;
import watch.data.ResponseParser;
import watch.data.WatchDataHandler;

import packet.OutgoingPacket;

import device.DeviceInfo;

import chain.ChainNode;

import logging.Logger2;

import app.watch.dispatch.BluetoothHelper2;

import watchdata.HeartRateData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

class SyncHeartRateNode extends ChainNode<QueryHealthNewestResponseData, QueryHealthNewestResponseData> {

    final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;
    /**
     * These date fields are used only to exclude that day from the history results, because the
     * raw request supplies it.
     */
    public final int todayYear, todayMonth,todayDay;

    SyncHeartRateNode(YFWatchViewModel viewModel,SyncDataCondition condition, int todayYear, int todayMonth,int todayDay){
        this.viewModel = viewModel;
        this.condition = condition;
        this.todayYear = todayYear;
        this.todayMonth = todayMonth;
        this.todayDay = todayDay;
    }

    private List<HeartRateData> histories = null;
    private HeartRateData today = null;
    /**
     * These flags are written after the matching data field and are never cleared in this class,
     * so only the first onNode call on an instance waits on them.
     */
    private volatile boolean historiesLoaded = false;
    private volatile boolean todayLoaded = false;


    /**
     * The success argument is not checked, and a null or empty list is kept as delivered.
     */
    void onHistoriesLoaded(int queryYear, int queryMonth,int queryDay, boolean success, List<HeartRateData> records){
        histories = records;
        if(histories != null && !histories.isEmpty()){
            List<HeartRateData> hrs =new ArrayList<>();
            for(HeartRateData hr : histories){
                // The device year is an offset from 2000, so it is widened before being compared
                // with queryYear.
                if(hr.year+2000 == queryYear && hr.month == queryMonth&& hr.day == queryDay){
                    continue;
                }
                hrs.add(hr);
            }
            // The filtered copy replaces the received list, so the query day can only come from
            // onTodayLoaded.
            this.histories = hrs;
        }
        historiesLoaded = true;
    }

    /**
     * records[i] is the reading for the i-th five-minute slot after midnight, and zero means no
     * reading.
     */
    void onTodayLoaded(boolean success, int[] records){
        if(records == null || records.length == 0) {
            today = null;
        }
        else {
            Calendar calendar = Calendar.getInstance();
            HeartRateData hr = new HeartRateData();
            hr.year = calendar.get(Calendar.YEAR) - 2000;
            hr.month = calendar.get(Calendar.MONTH) + 1;
            hr.day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The current time is rounded down to five minutes; at 09:58 it is 9*60+55 = 595.
            int curTime = hour * 60 + minute / 5 * 5;
            hr.details = new ArrayList<>();
            for(int i = 0; i < records.length; ++i){
                int record = records[i];
                if(record != 0){
                    HeartRateData.HeartRateDetail detail = new HeartRateData.HeartRateDetail();
                    // For example, i=100 gives hour 8 and minute 20, so 500 minutes.
                    detail.hour = i / 12;
                    detail.minute = (i % 12) * 5;
                    // Slots later than the rounded current time are ignored; at 09:58 slot 119
                    // (595) is kept and slot 120 (600) is not.
                    if(detail.hour * 60 + detail.minute <= curTime){
                        detail.heartRate = record;
                        hr.details.add(detail);
                    }
                }
            }
            int cnt = hr.details.size();
            // Both counts equal the number of kept slots; with none, today is null and no day is
            // added for today.
            if(cnt != 0) {
                hr.allCount = cnt;
                hr.currentCount = cnt;
                today = hr;
            }
            else today = null;
        }
        todayLoaded = true;
    }

    @Override
    public QueryHealthNewestResponseData onNode(QueryHealthNewestResponseData source) throws InterruptedException {
        // When no device is connected, the method returns null before any state is posted.
        if(viewModel.curtDev == null) return null;
        Logger2.info("start sync heart rate data");
        viewModel.heartRateSyncState.postValue(0);
        // A null input or a non-zero code means the server lookup failed, so state 2 is posted and
        // the chain gets null.
        if(source == null || source.code != 0){
            Logger2.warn("sync heart rate data failed: " + "cannot get newest health info from server");
            viewModel.heartRateSyncState.postValue(2);
            return null;
        }
        Logger2.info("newest heart rate data in server:\n" + source.hrData);
        // 确定起始时间
        final UploadHeartRateValuesRequestData uploadData = new UploadHeartRateValuesRequestData();
        // A userId that is not numeric makes Long.parseLong throw NumberFormatException out of
        // onNode.
        uploadData.userId = Long.parseLong(condition.userId);
        Date startDate = uploadData.getStartDate(source.hrData);
        Logger2.info("the start date for query heart rate date from device:\n" + startDate.toString());
        // 开始从设备查询历史记录
        final WatchDataHandler historyHandler = WatchDataHandler.getInstance();
        // The parser gets the same start date, and its callback fixes today's date so that day is
        // filtered out.
        historyHandler.sendDateQuery(viewModel.getCurtDev(),
                3, startDate, new ResponseParser(historyHandler, 19,
                        startDate, (success, records) -> onHistoriesLoaded(todayYear, todayMonth, todayDay, success, records)));
        // 查询今天的数据
        final WatchDataHandler todayHandler = WatchDataHandler.getInstance();
        final DeviceInfo curtDev = viewModel.getCurtDev();
        final OutgoingPacket packet = new OutgoingPacket();
        final YFWatchDataPack pack = packet.packet;
        pack.type = 35;
        pack.id = 61;
        // OwnedRawDataCallback delivers the sample array to onTodayLoaded.
        packet.listener = new OwnedRawDataCallback(todayHandler, packet, this::onTodayLoaded);
        BluetoothHelper2.getInstance().sendData(curtDev, packet);
        // There is no timeout; the wait ends only when both callbacks have run or the thread is
        // interrupted.
        while (!historiesLoaded || !todayLoaded)
            TimeUnit.MILLISECONDS.sleep(50);

        Logger2.info("histories: " + (histories == null ? 0 : histories.size()));

        if(histories != null && !histories.isEmpty()){
            for(final HeartRateData history : histories){
                final List<HeartRateData.HeartRateDetail> details = history.getDetails();
                // Days with no details are left out of the upload.
                if(!details.isEmpty())
                    uploadData.data.add(new HeartRateDayData(history));
            }
            // The list is emptied once its days have been wrapped, and the size logged above was
            // read before this.
            histories.clear();
        }

        if(today != null)
            uploadData.data.add(new HeartRateDayData(today));
        // This runs with the server's newest record before the empty check, so that check sees its
        // result.
        uploadData.sortAndFilterValues(source.hrData);
        // todo
        /*
        * 如果uploadData.data是同一天数据怎么办？
        * */
        Logger2.info("data.size()=" + uploadData.data.size());
        for(HeartRateDayData item:uploadData.data){
            Logger2.info(item.toString());
        }
        // An empty list is still reported as success, and the input moves on.
        if(uploadData.data.isEmpty()){
            Logger2.info("sync heart rate data success: " + "need to upload data.size() is 0");
            viewModel.heartRateSyncState.postValue(1);
            return source;
        }
        // The input is returned whether or not the upload worked, so later nodes still run.
        if(!new HealthDataHelper().uploadHeartRateValues(condition.userToken, uploadData)){
            Logger2.warn("sync heart rate data failed");
            viewModel.heartRateSyncState.postValue(2);
        }
        else {
            Logger2.info("sync heart rate data success");
            viewModel.heartRateSyncState.postValue(1);
        }
        return source;
    }
}
