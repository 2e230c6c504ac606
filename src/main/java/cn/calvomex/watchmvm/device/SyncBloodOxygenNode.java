/*
 * Reads the watch's blood oxygen readings and uploads the ones the server does not yet hold.
 * onNode takes the server's newest record from its input and derives a start date from it. It then
 * sends two device requests: a dated history query that reports through onHistoriesLoaded, and a
 * raw packet for today's five-minute samples that reports through onTodayLoaded. Each callback
 * stores its result before setting its volatile flag, and onNode polls both flags, so the stored
 * lists are visible once both flags read true. bloodOxygenSyncState gets 0 at start, 1 on success
 * and 2 on failure, and the input is passed on unchanged after any upload attempt.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.UploadBloodOxygenValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import watch.data.BloodOxygenResponseParser;
import watch.data.SecondRawDataCallback;
import watch.data.WatchDataHandler;

import packet.OutgoingPacket;

import device.DeviceInfo;

import chain.ChainNode;

import logging.Logger2;

import app.watch.dispatch.BluetoothHelper2;

import watchdata.BloodOxygenData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

class SyncBloodOxygenNode extends ChainNode<QueryHealthNewestResponseData, QueryHealthNewestResponseData> {

    SyncBloodOxygenNode(YFWatchViewModel viewModel,SyncDataCondition condition, int todayYear, int todayMonth,int todayDay){
        this.viewModel = viewModel;
        this.condition = condition;
        this.todayYear = todayYear;
        this.todayMonth = todayMonth;
        this.todayDay = todayDay;
    }

    final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;
    /**
     * Today's date serves only to drop that day from the history results, because today's samples
     * come from the separate raw request.
     */
    public final int todayYear, todayMonth,todayDay;
    /**
     * The callbacks set these flags after storing their data, and this class never clears them, so
     * only the first onNode call on an instance waits on them.
     */
    private volatile boolean historiesLoaded = false;
    private volatile boolean todayLoaded = false;

    private List<BloodOxygenData> histories;
    private BloodOxygenData today = null;

    /**
     * The success flag is ignored, and a null or empty list is stored as is.
     */
    void onHistoriesLoaded(int queryYear, int queryMonth,int queryDay, boolean success, List<BloodOxygenData> records){
        histories = records;
        if(histories != null && !histories.isEmpty()){
            List<BloodOxygenData> hrs =new ArrayList<>();
            for(BloodOxygenData hr : histories){
                // Device records hold the year minus 2000, so 2000 is added before the comparison
                // with the full query year.
                if(hr.year+2000 == queryYear && hr.month == queryMonth&& hr.day == queryDay){
                    continue;
                }
                hrs.add(hr);
            }
            // The filtered copy replaces the list, so histories never holds the query day.
            this.histories = hrs;
        }
        historiesLoaded = true;
    }

    /**
     * Each index i of records is a five-minute slot from midnight, with hour i/12 and minute
     * (i%12)*5; for example, i=27 gives 02:15. A zero entry means no reading and is skipped.
     */
    void onTodayLoaded(boolean success, int[] records){
        if(records == null || records.length == 0) {
            today = null;
        }
        else {
            // The date comes from the phone's clock when the callback runs, and the year is stored
            // minus 2000 to match the device records.
            Calendar calendar = Calendar.getInstance();
            BloodOxygenData hr = new BloodOxygenData();
            hr.year = calendar.get(Calendar.YEAR) - 2000;
            hr.month = calendar.get(Calendar.MONTH) + 1;
            hr.day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The current time is rounded down to a five-minute slot; at 14:37 it is 14*60+35 =
            // 875.
            int curTime = hour * 60 + minute / 5 * 5;
            hr.details = new ArrayList<>();
            for(int i = 0; i < records.length; ++i){
                int record = records[i];
                if(record != 0){
                    BloodOxygenData.BloodOxygenDetail detail = new BloodOxygenData.BloodOxygenDetail();
                    detail.hour = i / 12;
                    detail.minute = (i % 12) * 5;
                    // Slots after the current slot are dropped; at 14:37, slot 175 (14:35, 875) is
                    // kept and slot 176 (14:40, 880) is not.
                    if(detail.hour * 60 + detail.minute <= curTime){
                        detail.value = record;
                        hr.details.add(detail);
                    }
                }
            }
            int cnt = hr.details.size();
            // If no slot survives, today stays null, so nothing for today is added to the upload.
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
    public QueryHealthNewestResponseData onNode(QueryHealthNewestResponseData o) throws InterruptedException {
        // When no device is connected, the method returns null without posting any state.
        if(viewModel.curtDev == null) return null;
        Logger2.info("start sync blood oxygen data");
        viewModel.bloodOxygenSyncState.postValue(0);
        // A null input or a non-zero code means the server's newest-record query failed.
        if(o == null || o.code != 0){
            Logger2.warn("sync blood oxygen data failed: " + "cannot get newest health info from server");
            viewModel.bloodOxygenSyncState.postValue(2);
            return null;
        }

        Logger2.info("newest blood oxygen data in server:\n" + o.boData);
        // 确定起始时间
        final UploadBloodOxygenValuesRequestData uploadData = new UploadBloodOxygenValuesRequestData();
        // Long.parseLong throws NumberFormatException if userId is not numeric, and that exception
        // leaves this method.
        uploadData.userId = Long.parseLong(condition.userId);
        // The same start date bounds the device query and is handed to the parser.
        Date startDate = uploadData.getStartDate(o.boData);

        Logger2.info("the start date for query blood oxygen date from device:\n" + startDate.toString());

        final WatchDataHandler historyHandler = WatchDataHandler.getInstance();
        // The parser reports through onHistoriesLoaded with the node's today date, so that day is
        // removed from the history.
        historyHandler.sendDateQuery(viewModel.getCurtDev(),
                5, startDate, new BloodOxygenResponseParser(historyHandler, 21,
                        startDate, (success, records) -> onHistoriesLoaded(todayYear, todayMonth, todayDay, success, records)));
        // 查询今天的数据
        final WatchDataHandler todayHandler = WatchDataHandler.getInstance();
        final DeviceInfo curtDev = viewModel.getCurtDev();
        final OutgoingPacket packet = new OutgoingPacket();
        final YFWatchDataPack pack = packet.packet;
        pack.type = 35;
        pack.id = 92;
        // SecondRawDataCallback passes the sample array to onTodayLoaded.
        packet.listener = new SecondRawDataCallback(todayHandler, packet, this::onTodayLoaded);
        BluetoothHelper2.getInstance().sendData(curtDev, packet);
        // This loop has no timeout, so it waits until both callbacks have run or the thread is
        // interrupted.
        while (!historiesLoaded || !todayLoaded)
            TimeUnit.MILLISECONDS.sleep(50);

        Logger2.info("histories: " + (histories == null ? 0 : histories.size()));

        if(histories != null && !histories.isEmpty()){
            for(final BloodOxygenData history : histories){
                final List<BloodOxygenData.BloodOxygenDetail> details = history.getDetails();
                // History days without details are skipped.
                if(!details.isEmpty())
                    uploadData.data.add(new BloodOxygenDayData(history));
            }
        }

        if(today != null)
            uploadData.data.add(new BloodOxygenDayData(today));
        // This runs with the server's newest record before the empty check below, so that check
        // sees the processed list.
        uploadData.sortAndFilterValues(o.boData);

        Logger2.info("data.size()=" + uploadData.data.size());
        for(BloodOxygenDayData item:uploadData.data){
            Logger2.info(item.toString());
        }
        // An empty list counts as success (state 1), and the input is returned for the next node.
        if(uploadData.data.isEmpty()){
            Logger2.info("sync heart rate data success: " + "need to upload data.size() is 0");
            viewModel.bloodOxygenSyncState.postValue(1);
            return o;
        }
        // Either way the input is returned, so the chain continues after a failed upload.
        if(!new HealthDataHelper().uploadBloodOxygenValues(condition.userToken, uploadData)){
            Logger2.warn("sync blood oxygen data failed");
            viewModel.bloodOxygenSyncState.postValue(2);
        }
        else {
            Logger2.info("sync blood oxygen data success");
            viewModel.bloodOxygenSyncState.postValue(1);
        }
        return o;
    }
}
