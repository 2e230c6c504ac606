/*
 * Builds type-35 requests for the watch, sends them through BluetoothHelper2, and pairs each one
 * with a ResponseHandler that parses the reply and reports to a ResultCallback. Date queries
 * encode the date as six bytes: two-digit year, month, day, hour, minute and second. As a
 * PackListener, the class also receives type-35 packs. Ids 24 to 29 are decoded and routed to
 * DataReportListeners in a lazily created DeviceRegistry, keyed by listener id, and id 63 is
 * answered with a 35/64 packet on the sender's connection.
 */
package watch.data;

import android.util.SparseArray;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import model.AlarmItem;
import app.map.render.DeviceRegistry;
import packet.ResponseHandler;
import app.watch.data.DataReportListener;
import app.watch.data.MeasureData;
import app.watch.data.StatusData;
import app.watch.dispatch.BluetoothHelper2;
import ble.BleConnection;
import ble.PackListener;
import command.BaseCommand;
import device.DeviceInfo;
import extra.ExtraData;
import packet.OutgoingPacket;
import packet.PayloadUtil;
import query.DateQueryCallback;
import query.HistoryQueryCallback;
import watchconfig.QueryConditions;
import watchconfig.WatchQueryAllConfigResult;
import watchdata.DailyRecord;
import watchdata.SportData;
import watchdata.WatchDataParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WatchDataHandler extends BaseCommand implements PackListener {

    /**
     * Shared instance, created under the class lock by getInstance; the public constructor can
     * still create others.
     */
    public static WatchDataHandler instance;

    /**
     * Created lazily by getRegistry, so any code reading listeners should go through getRegistry
     * to avoid a null registry.
     */
    public DeviceRegistry registry;

    public WatchDataHandler(){
    }

    public static WatchDataHandler getInstance(){
        synchronized (WatchDataHandler.class) {
            if (instance == null) {
                instance = new WatchDataHandler();
            }
            return instance;
        }
    }

    /**
     * Synchronizing on this means concurrent first callers all receive the same registry.
     */
    public DeviceRegistry getRegistry() {
        synchronized (this){
            if(registry == null){
                registry = new DeviceRegistry(11);
            }
            return registry;
        }
    }

    @Override
    public void onPack(String deviceId,YFWatchDataPack pack) {
        // Packs of any other type are ignored by this method.
        if(pack.type != 35){
            return;
        }
        // creates the registry on first use
        getRegistry();
        byte id = pack.id;
        // Ids 24 to 29 are reports; any other id is acted on only if it is 63.
        if(id == 24 || id == 25 || id == 26 || id == 27 || id == 28 || id == 29){
            DeviceRegistry registry = getRegistry();
            if(pack.payload != null){
                Object data = null;
                int listenerId = 0;
                byte value;
                switch (pack.id){
                    case 24:
                        // Id 24 needs exactly two bytes: the first is the registry key and the
                        // second is passed to onNoData. It returns directly and skips the shared
                        // dispatch below.
                        if (pack.payload.length != 2) return;
                        value = pack.payload[0];
                        if(((SparseArray) registry.listeners).indexOfKey(value) >= 0){
                            ((DataReportListener) ((SparseArray) registry.listeners).get(value)).onNoData(value,pack.payload[1]);
                        }
                        return;
                    case 25:
                        // listenerId chooses the registry key that receives the decoded data: id
                        // 25 maps to 1, 26 to 2, 27 to 3, 28 to 4 and 29 to 5.
                        listenerId = 1;
                        // Needs 11 bytes. A start year, month or day of zero leaves data null, so
                        // nothing is reported.
                        if(!PayloadUtil.isOutOfRange(pack.payload,0,11)) {
                            StatusData status = new StatusData();
                            status.startYear = pack.payload[0];
                            status.startMonth = pack.payload[1];
                            status.startDay = pack.payload[2];
                            if (status.startYear != 0 && status.startMonth != 0 && status.startDay != 0) {
                                status.startHour = pack.payload[3];
                                status.startMin = pack.payload[4];
                                status.endYear = pack.payload[5];
                                status.endMonth = pack.payload[6];
                                status.endDay = pack.payload[7];
                                status.endHour = pack.payload[8];
                                status.endMin = pack.payload[9];
                                status.quality = pack.payload[10];
                                data = status;
                            }
                        }
                        break;
                    case 26:
                        listenerId = 2;
                        // Three little-endian 32-bit ints at offsets 0, 4 and 8 hold step, calorie
                        // and distance.
                        if(!PayloadUtil.isTooShort(pack.payload, 12)){
                            MeasureData measure = new MeasureData();
                            data = measure;
                            measure.sportStep = BytesHelper.readIntLE(pack.payload, 0);
                            measure.sportCalorie = BytesHelper.readIntLE(pack.payload, 4);
                            measure.sportDistance = BytesHelper.readIntLE(pack.payload, 8);
                        }
                        break;
                    case 27:
                        listenerId = 3;
                        // Ids 27 and 29 report a single boxed Byte; any other payload length
                        // reports nothing.
                        if (pack.payload.length == 1) {
                            data = pack.payload[0];
                        }
                        break;
                    case 28:
                        listenerId = 4;
                        if(!PayloadUtil.isOutOfRange(pack.payload,0,2)){
                            ExtraData extra = new ExtraData(1);
                            data = extra;
                            extra.value0 = pack.payload[0];
                            extra.value1 = pack.payload[1];
                        }
                        break;
                    case 29:
                        listenerId = 5;
                        if (pack.payload.length == 1) {
                            data = pack.payload[0];
                        }
                        break;
                }
                // A report is sent only when decoding produced data and a listener is registered
                // under listenerId.
                if(data != null && ((SparseArray) registry.listeners).indexOfKey(listenerId) >= 0){
                    DataReportListener listener = (DataReportListener) ((SparseArray) registry.listeners).get(listenerId);
                    if(listener != null){
                        listener.onDataReport(listenerId,data);
                    }
                }
            }
        }else {
            if(id == 63){
                // The reply uses ResponseRequirement.No, so the check below never throws, and the
                // task is submitted to the executor without being added to queue.tasks.
                OutgoingPacket request = new OutgoingPacket();
                request.packet.type = 35;
                request.packet.id = 64;
                request.requirement = ResponseRequirement.No;
                BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                if(request.requirement == ResponseRequirement.Must && request.listener == null){
                    throw new IllegalArgumentException("must set listener");
                }
                // answers on the connection of the device that sent the pack
                helper.connectionLock.lock();
                try {
                BleConnection connection = helper.connections.get(deviceId);
                if(connection != null){
                    synchronized (connection.connectLock){
                        BleConnection.PackDispatcher queue = connection.packQueue;
                        if(queue != null){
                            synchronized (queue){
                                BleConnection.PackDispatcher.CommandTask task = new BleConnection.PackDispatcher.CommandTask(request, queue);
                                if(request.requirement == ResponseRequirement.Must){
                                    queue.tasks.add(task);
                                }
                                queue.instance.executor.submit(task);
                            }
                        }
                    }
                }
                } finally {
                    helper.connectionLock.unlock();
                }
            }
        }
    }

    /**
     * Walks the alarm items one index at a time by sending 35/71 with the index as the only
     * payload byte. DeviceNameHandler receives the index and a ListPageRequest that holds the
     * list, the device and the listener. An index outside 0 to size - 1 stops the walk and reports
     * the list with success true, so an empty list is reported at once.
     */
    public final void requestItems(final DeviceInfo device, final List<AlarmItem> result, final int index, final ResultCallback<List<AlarmItem>> listener){
        if(index < 0 || index >= result.size()){
            if(listener != null){
                listener.onResult(true,result);
            }
            return;
        }

        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 71;
        // The cast keeps only the low 8 bits, so the index must fit in one byte.
        request.packet.payload = new byte[]{(byte) index};
        request.listener = new DeviceNameHandler(
                this,
                request,
                index,
                new ListPageRequest(this,result,index,device,listener)
        );
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    /**
     * Sends the QueryConditions bytes as 35/59; RemindersHandler reads the reply for a
     * WatchQueryAllConfigResult listener.
     */
    public void sendSyncRequest(DeviceInfo device, QueryConditions queryConditions, ResultCallback<WatchQueryAllConfigResult> listener) {
        byte[] payload = queryConditions.toBytes();
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 59;
        request.packet.payload = payload;
        request.listener = new RemindersHandler(
                this,
                request,
                listener
        );
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    public final void sendDateQuery(DeviceInfo device, int queryType, Date date, WatchDataParser listener){
        DateQueryCallback cb = new DateQueryCallback(this,queryType,device,listener);
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        byte id;
        // Maps query type to packet id: 1 to 50, 2 to 56, 3 to 48, 4 to 52, 5 to 54, 8 to 81 and 9
        // to 83. Types 6, 7 and any others throw IllegalStateException before anything is sent.
        switch (queryType){
            case 1:
                id = 50;
                break;
            case 2:
                id = 56;
                break;
            case 3:
                id = 48;
                break;
            case 4:
                id = 52;
                break;
            case 5:
                id = 54;
                break;
            case 8:
                id = 81;
                break;
            case 9:
                id = 83;
                break;
            default:
                throw new IllegalStateException(String.format("此方法不支持该类型:%d",queryType));
        }
        request.packet.id = id;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only year % 100 is sent, so the century is dropped. Calendar.MONTH is zero-based, hence
        // the + 1.
        byte year = (byte) (cal.get(Calendar.YEAR) % 100);
        byte month = (byte) (cal.get(Calendar.MONTH) + 1);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        byte minute = (byte) cal.get(Calendar.MINUTE);
        byte second = (byte) cal.get(Calendar.SECOND);
        request.packet.payload = new byte[]{year, month, day, hour, minute, second};
        // ItemListHandler gets the DateQueryCallback, which holds the query type, the device and
        // the parser for the per-day replies.
        request.listener = new ItemListHandler(
                this,
                request,
                cb
        );
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    public final void sendChunks(DeviceInfo device, byte[][] chunks, WatchDataParser callback) {
        // An empty array skips sending and calls onData(null) on the parser directly.
        // MultiPacketSendCallback does the same when no chunk is left.
        if(chunks.length == 0){
            callback.onData(null);
            return;
        }
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 16;
        request.packet.payload = chunks[0];
        // Ten seconds; MultiPacketSendCallback uses half of this as its own window.
        request.timeout = 1000*10;
        request.listener = new MultiPacketSendCallback(this,request,callback,chunks,device);
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    /**
     * Requests records since the date with 35/65. Replies are numbered packets collected into one
     * list until the packet whose index equals its count arrives. The list, filtered when fullDay
     * is set, then goes to the callback.
     */
    public void requestHistory(DeviceInfo device, Date date, final boolean fullDay,
                               final ResultCallback<List<HistoryRecord>> callback) {
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 65;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        byte year = (byte) (cal.get(Calendar.YEAR) % 100);
        byte month = (byte) (cal.get(Calendar.MONTH) + 1);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        byte minute = (byte) cal.get(Calendar.MINUTE);
        byte second = (byte) cal.get(Calendar.SECOND);
        request.packet.payload = new byte[]{year, month, day, hour, minute, second};
        request.listener = new ResponseHandler() {

            public final List<HistoryRecord> result = new ArrayList<>();

            public long startTime = -1;
            // Half of the request's timeout when the handler is created. Whenever more than this
            // has passed since the last reset, request.timeout is extended by the same amount and
            // the clock restarts.
            public final long timeout = request.timeout/2;

            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                if(!BaseCommand.matchesResponse(request,pack)){
                    return false;
                }
                byte[] payload = pack.payload;
                HistoryRecord record;
                // A payload that PayloadUtil.isTooShort rejects at 22 bytes yields no record. The
                // else branch below then ends the query, reporting success with whatever was
                // already collected.
                if(PayloadUtil.isTooShort(payload,22)){
                    record = null;
                }else {
                    record = new HistoryRecord();
                    record.packetIndex = payload[0];
                    record.packetCount = payload[1];
                    byte[] idBytes = new byte[4];
                    System.arraycopy(payload, 2, idBytes, 0, 4);
                    record.idBytes = idBytes;
                    Calendar recordTime = Calendar.getInstance();
                    // The year is a 16-bit little-endian value in bytes 6 and 7. Calendar months
                    // are zero-based, hence payload[8] - 1. set leaves MILLISECOND at the value
                    // from getInstance.
                    recordTime.set((payload[7] << 8) + (payload[6] & 0xff), payload[8] - 1, payload[9], payload[10],
                            payload[11], payload[12]);
                    record.time = recordTime.getTimeInMillis();
                    record.secondsSince2000 = BytesHelper.readUint32LE(payload, 13);
                    record.type = payload[17];
                    record.value = BytesHelper.readIntLE(payload, 18);
                    // Type 1 carries a number, four bytes read in reverse order, and UTF-16LE text
                    // from byte 30. Types 2 and 3 are written as space-separated hex, one value
                    // per 4-byte int from byte 22 onward.
                    if (record.type == 1) {
                        if (!PayloadUtil.isTooShort(payload, 31)) {
                        record.number = BytesHelper.readIntLE(payload, 22);
                        byte[] raw = Arrays.copyOfRange(payload, 26, 30);
                        byte[] reversed = new byte[raw.length];
                        for (int j = 0; j < raw.length; j++) {
                            reversed[j] = raw[raw.length - j - 1];
                        }
                        record.reversedValue = BytesHelper.readIntLE(reversed, 0);
                        // The length payload.length - 31 stops one byte short of the end, so the
                        // last byte is not decoded.
                        record.text = new String(payload, 30, payload.length - 31, StandardCharsets.UTF_16LE);
                        }
                    } else if (record.type == 2 || record.type == 3) {
                        StringBuilder builder = new StringBuilder();
                        for (int offset = 22; offset + 4 <= payload.length; offset += 4) {
                            builder.append(Long.toHexString(BytesHelper.readIntLE(payload, offset)));
                            builder.append(" ");
                        }
                        record.hexValues = builder.toString();
                    }
                }
                if(record != null){
                    result.add(record);
                    // Collection ends when packetIndex equals packetCount, for example packet 3 of
                    // 3. Earlier packets fall through and return false.
                    if (record.packetIndex == record.packetCount) {
                        if(callback != null){
                            List<HistoryRecord> cbResult;
                            if(fullDay) {
                                // cal still holds the requested date, so with fullDay only records
                                // at or after that instant are kept.
                                long rawTimeUtcForTodayMillis = cal.getTimeInMillis();
                                if (result == null || result.isEmpty()) {
                                    cbResult = result;
                                } else {
                                    cbResult = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        HistoryRecord recordIt = result.get(i);
                                        // seconds since 2000-01-01 00:00 (UTC+8) to epoch millis
                                        long timeMilis = recordIt.secondsSince2000 * 1000L + 946656000000L;
                                        if (timeMilis >= rawTimeUtcForTodayMillis) {
                                            cbResult.add(recordIt);
                                        }
                                    }
                                }
                            }else {
                                cbResult = result;
                            }
                            callback.onResult(true,cbResult);
                        }
                        return true;
                    }
                    if(startTime == -1){
                        startTime = System.currentTimeMillis();
                    }
                    long d = System.currentTimeMillis() - startTime;
                    if(d > timeout){
                        request.timeout += timeout;
                        startTime = System.currentTimeMillis();
                    }
                }else {
                    if(callback != null){
                        callback.onResult(true,result);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onTimeout(int height, int weight) {
                if(callback != null){
                    callback.onResult(false,null);
                }
            }
        };
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    /**
     * Sends the same six-byte date as 35/46. RecordListHandler receives a HistoryQueryCallback
     * built with true and that date.
     */
    public void requestSchedule(DeviceInfo device, Date date, ResultCallback<List<SportData>> listener) {
        HistoryQueryCallback msgListener = new HistoryQueryCallback(this,device,true,date,listener);
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 46;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        byte year = (byte) (cal.get(Calendar.YEAR) % 100);
        byte month = (byte) (cal.get(Calendar.MONTH) + 1);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        byte minute = (byte) cal.get(Calendar.MINUTE);
        byte second = (byte) cal.get(Calendar.SECOND);
        request.packet.payload = new byte[]{year, month, day, hour, minute, second};
        request.listener = new RecordListHandler(this,request,msgListener);
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    /**
     * Sends an empty 35/30 packet with no response required, and first registers this object as a
     * data listener for the device.
     */
    public void disableDevice(DeviceInfo device,int sporttype){
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 30;
        request.packet.payload = new byte[]{};
        request.requirement = ResponseRequirement.No;
        BluetoothHelper2.getInstance().addDataListener(device,this);
        BluetoothHelper2.getInstance().sendData(device,request);
    }

    /**
     * The sleep days since the date: date query type 4 (35/52), then each day's packet comes back
     * as 35/20 and SportSummaryParser reads it.
     */
    public void getSleepHistories(DeviceInfo device, Date date, ResultCallback<List<DailyRecord>> listener) {
        sendDateQuery(device, 4, date, new SportSummaryParser(this, 20, date, listener));
    }

    /**
     * The temperature days since the date: date query type 8 (35/81), then each day's packet
     * comes back as 35/22 and TemperatureResponseParser reads it.
     */
    public void getTemperatureHistories(DeviceInfo device, Date date, ResultCallback<List<DailyRecord>> listener) {
        sendDateQuery(device, 8, date, new TemperatureResponseParser(this, 22, date, listener));
    }

    /**
     * Today's temperature in five-minute slots (35/93, next to blood oxygen's 35/92), read by
     * TemperatureDataCallback.
     */
    public void getAllDaysTempSamples(DeviceInfo device, ResultCallback<float[]> listener) {
        OutgoingPacket request = new OutgoingPacket();
        request.packet.type = 35;
        request.packet.id = 93;
        request.listener = new TemperatureDataCallback(this, request, listener);
        BluetoothHelper2.getInstance().sendData(device, request);
    }

    /**
     * Goes through getRegistry, so calling this also creates the registry if it does not yet
     * exist; a key with no listener is left as is.
     */
    public void removeListener(int key) {
        DeviceRegistry registry = getRegistry();
        if(((SparseArray) registry.listeners).indexOfKey(key) >= 0){
            ((SparseArray) registry.listeners).remove(key);
        }
    }
}
