/*
 * Sends version queries and data file updates to a watch over Bluetooth. Each query builds an
 * OutgoingPacket with type 0x21 and a command id, attaches a handler that matches the reply and
 * calls back, and sends it through BluetoothHelper2. An update has two tasks. DataUpdateHeaderTask
 * reads the file header into a DataUpdateBean and sends it. startUpdate runs the shared
 * DataUpdateTask on a pool thread, which sends the file body in numbered frames and waits for each
 * frame's acknowledgement through onPack. DataUpdateDispatcher turns task events into bean state
 * and the updating flag.
 */
package app.watch.update2;

import android.os.Parcel;
import android.os.Parcelable;

import packet.ResponseHandler;
import ble.PackListener;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import threads.ThreadPools;
import command.BaseCommand;
import device.DeviceInfo;
import app.watch.dispatch.BluetoothHelper2;
import packet.OutgoingPacket;
import watch.data.ResultCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class WatchUpdateManager extends BaseCommand {
    
    /**
     * Public like the constructor, so callers can bypass getInstance and hold other instances.
     */
    public static WatchUpdateManager instance;
    
    public static WatchUpdateManager getInstance() {
        // The class lock makes the null check and the creation one step, so concurrent first calls
        // share one instance.
        synchronized (WatchUpdateManager.class) {
            if (instance == null) instance = new WatchUpdateManager();
            return instance;
        }
    }
    
    public WatchUpdateManager() {
    }
    
    /**
     * 查询版本信息。
     * @param type 要查询的类型。
     * @param versionCallback 响应结果回调。
     */
    public void queryVersion(DeviceInfo sessionKey, int type, VersionCallback versionCallback) {
        // Request 0x21/0x14 carries one byte, the queried type. A valid reply is seven bytes:
        // type, clip type, watch type, then four version bytes.
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack pack = packet.packet;
        pack.type = (byte) 0x21;
        pack.id = (byte) 0x14;
        pack.payload = new byte[]{(byte) type};
        
        packet.listener = new ResponseHandler() {
            @Override
            public void onTimeout(int actualLength, int requiredLength) {
                // A timeout reports (false, null); a malformed reply, by contrast, reports
                // nothing.
                if (versionCallback != null) versionCallback.onVersion(false, null);
            }
            
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                if (!BaseCommand.matchesResponse(packet, pack, 7)) return false;
                
                DeviceVersion version = null;
                byte[] payload = pack.payload;
                // payload[0..2] pass as bytes into int parameters and are sign-extended;
                // payload[3..6] form the version. Any other length leaves version null, so no
                // callback fires, but the handler still returns true.
                if (payload != null && payload.length == 7) {
                    byte[] bytes = new byte[]{payload[3], payload[4], payload[5], payload[6]};
                    version = new DeviceVersion(payload[0], payload[1], payload[2], bytes);
                }
                if (version != null && versionCallback != null) {
                    versionCallback.onVersion(true, version);
                }
                return true;
            }
        };
        BluetoothHelper2.getInstance().sendData(sessionKey, packet);
    }
    
    public void queryNumber(DeviceInfo sessionKey, ResultCallback<Integer> numberCallback) {
        // Request 0x21/0x28 has no payload. The reply's first two bytes are the number, read
        // little-endian.
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack pack = packet.packet;
        pack.type = 0x21;
        pack.id = 0x28;
        
        packet.retryCount = 2;
        packet.listener = new ResponseHandler() {
            @Override
            public void onTimeout(int actualLength, int requiredLength) {
                if (numberCallback != null) numberCallback.onResult(false, null);
            }
            
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                if (!BaseCommand.matchesResponse(packet, pack, 2)) return false;
                
                // For example, payload 0x05 0x01 reads as 0x0105, which is 261.
                int number = BytesHelper.readShortLE(pack.payload, 0);
                if (numberCallback != null) numberCallback.onResult(true, number);
                return true;
            }
        };
        BluetoothHelper2.getInstance().sendData(sessionKey, packet);
    }
    
    public void queryVersionInfo(DeviceInfo sessionKey, VersionInfoCallback callback) {
        // Request 0x21/0x2C with payload {1}; VersionQueryCallback parses the six-byte reply.
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack dataPack = packet.packet;
        dataPack.type = (byte) 0x21;
        dataPack.id = (byte) (0x2C & 0xFF);
        packet.retryCount = 2;
        dataPack.payload = new byte[]{1};
        packet.listener = new VersionQueryCallback(this, packet, callback);
        BluetoothHelper2.getInstance().sendData(sessionKey, packet);
    }
    
    /**
     * Created on the first startUpdate and reused afterwards; each call overwrites its device,
     * bean and flags.
     */
    public DataUpdateTask updateTask;
    
    /**
     * Set true on start and false on success or failure by the dispatcher, and read by
     * startUpdate, all under this manager's lock.
     */
    public boolean updating = false;

    public void startUpdate(DeviceInfo sessionKey, DataUpdateBean bean) {
        synchronized (this) {
            // A call made while an update runs returns with no callback at all.
            if (updating) return;
        }
        if (updateTask == null) {
            updateTask = new DataUpdateTask();
            // The dispatcher is made once with the task and links every task event back to this
            // manager's state and listeners.
            updateTask.listener = new DataUpdateDispatcher(this);
        }
        ExecutorService executor = ThreadPools.getInstance().getExecutor();
        updateTask.device = sessionKey;
        updateTask.bean = bean;
        // Resets flags left over from an earlier run before the task is reused.
        updateTask.ackReceived = false;
        updateTask.failed = false;
        // Registers the task for incoming packs from this device, so frame acknowledgements reach
        // onPack.
        BluetoothHelper2.getInstance().addDataListener(sessionKey, updateTask);
        executor.execute(updateTask);
    }
    
    /**
     * extraListener hears start, progress, success and failure; listener hears all of these except
     * start. clearExtraListener nulls it under the same lock used for updating.
     */
    public DataUpdateListener extraListener;
    public DataUpdateListener listener;
    public void clearExtraListener() {
        synchronized (this) {
            extraListener = null;
        }
    }
    
    /**
     * Sends the body of the bean's file frame by frame. run works on a pool thread, and onPack
     * delivers acknowledgements; the two talk through ackReceived, failed and errorCode. run polls
     * those fields after each send.
     */
    public static class DataUpdateTask implements Runnable, PackListener {
        public DeviceInfo device;
        public boolean failed = false;
        public boolean ackReceived = false;
        public int errorCode;
        
        /**
         * One packet is reused for every frame; run replaces its payload and num before each send.
         */
        public final OutgoingPacket packet = new OutgoingPacket();
        
        public DataUpdateBean bean;
        
        public DataUpdateListener listener;
        
        public DataUpdateTask() {
            YFWatchDataPack dataPack = packet.packet;
            dataPack.type = (byte) 0x21;
            // run polls once per millisecond for this many iterations, so each attempt waits at
            // least about 8 seconds, over up to 10 attempts.
            packet.timeout = 8000;
            dataPack.id = (byte) (0x12 & 0xFF);
            // No built-in response handling is asked for; acknowledgements are matched in onPack
            // instead.
            packet.requirement = ResponseRequirement.No;
            packet.retryCount = 10;
        }

        @Override
        public void onPack(String receiverId, YFWatchDataPack pack) {
            // An ack counts only if it comes from this device, matches the packet with length 2,
            // carries the bean's dataType and echoes the current frame's num.
            if (!receiverId.equals(device.address)) return;
            
            if (!BaseCommand.matchesResponse(packet, pack, 2)) return;
            
            byte[] payload = pack.payload;
            if (payload[0] != bean.dataType) return;
            if (packet.packet.num != pack.num) return;
            
            // Status 1 is success. Statuses 2, 3, 4, 5 and 6 become error codes 0, 2, 3, 5 and 6;
            // any other status becomes 4, e.g. status 4 gives errorCode 3. The header task maps 3,
            // 4 and 5 to 1, 2 and 3 instead.
            if (payload[1] == 1) {
                failed = false;
            } else {
                failed = true;
                byte reason = payload[1];
                int ec;
                switch (reason) {
                    case 2: ec = 0; break;
                    case 3: ec = 2; break;
                    case 4: ec = 3; break;
                    case 5: ec = 5; break;
                    case 6: ec = 6; break;
                    default: ec = 4;
                }
                errorCode = ec;
            }
            // Set for both outcomes; run stops waiting and then looks at failed.
            ackReceived = true;
        }

        private void reportFailure(int code, Exception e) {
            // Without a listener or a bean the failure is dropped silently.
            if (listener != null && bean != null) {
                listener.onDataUpdateFail(bean, code, e);
            }
        }

        @Override
        public void run() {
            try (InputStream is = new FileInputStream(bean.filePath)){
                if (listener != null) listener.onDataUpdateStart(bean.filePath);
                // Skips the header plus every frame already acknowledged. For example, frameNum 3,
                // frameLength 480 and a short header skip 3×480+13 = 1453 bytes, so a retried bean
                // resumes at frame 3.
                int offset = bean.frameNum * bean.frameLength + (bean.longHeader ? 45 : 13);
                long skipped = is.skip(offset);
                // skip can stop short of a file's end; any shortfall is reported as code -1.
                if (skipped != offset) {
                    reportFailure(-1, new IOException("文件长度不足"));
                    return;
                }
                // Progress includes the header bytes because bean.size, set by readHeader, is the
                // whole file length. A 1933-byte file with a short header therefore ends at 1933
                // of 1933.
                int finished = offset + 0;
                if (listener != null) listener.onDataUpdateProgress(bean, finished, bean.size);
                // read may return less than a full frame, typically on the last one, so only len
                // bytes are copied below.
                byte[] buf = new byte[bean.frameLength];
                int len;
                while ((len = is.read(buf)) > 0) {
                    byte[] num = BytesHelper.intToBytesLE(bean.frameNum);
                    // Layout: [dataType][frameNum as 4 bytes LE][len data bytes]; a full 480-byte
                    // frame gives a 485-byte payload.
                    byte[] payload = new byte[len + 5];
                    payload[0] = (byte) bean.dataType;
                    System.arraycopy(num, 0, payload, 1, 4);
                    System.arraycopy(buf, 0, payload, 5, len);
                    packet.packet.payload = payload;
                    // onPack compares this number with the ack's num to tie the ack to this frame.
                    packet.packet.num = bean.frameNum;
                    // Each frame starts as failed with code -2, so it stays failed with -2 if no
                    // ack arrives over all retries.
                    ackReceived = false;
                    failed = true;
                    errorCode = -2;
                    // Each attempt sends once and then waits; an ack ends both the wait loop and
                    // the retry loop.
                    for (int i = 0; i < packet.retryCount; i++) {
                        BluetoothHelper2.getInstance().sendData(device, packet);
                        int j = 0;
                        for (; j < packet.timeout; j++) {
                            TimeUnit.MILLISECONDS.sleep(1);
                            if (ackReceived) break;
                        }
                        if (ackReceived) break;
                    }

                    // frameNum still points at the failed frame, so a later startUpdate with the
                    // same bean resends from it.
                    if (failed) {
                        // 失败
                        reportFailure(errorCode, new IllegalStateException("失败：" + errorCode));
                        break;
                    }
                    // The frame counter and the byte count advance only after a successful ack.
                    bean.frameNum++;
                    finished += len;
                    if (listener != null) listener.onDataUpdateProgress(bean, finished, bean.size);
                }
                // If nothing remains after the offset, the loop never runs and failed keeps the
                // false set by startUpdate, so success is reported.
                if (!failed) {
                    if (listener != null)
                        listener.onDataUpdateSuccess(bean);
                }
            } catch (Exception e) {
                // Any exception, such as an interrupted sleep or a file that fails to open, is
                // reported as code -1. A failed open reports failure without a prior start.
                e.printStackTrace();
                reportFailure(-1, e);
            }
        }
    }

    /**
     * State of one update, shared by the header task, the body task and the dispatcher. It is
     * Parcelable so it can cross Android component boundaries. clone uses Object.clone, so the
     * arrays are shared with the copy.
     */
    public static class DataUpdateBean implements Cloneable, Parcelable {
        
        public int dataType;      // 数据包类型。
        public String version;    // 版本号字符串。
        public int[] versionParts = new int[4];  // 拆解出来的版本号。在解析后会填入对应的数据。
        public String filePath;   // 升级包文件路径。
        public int updateState =0;     // 当前更新状态。0：未开始。1：头信息已发送。
                                  //            2: 头信息已完成。3：数据更新开始。4、数据更新结束。55：更新成功。
                                  //            6：更新失败。
        public int failReason;    // 失败原因。
        public int size;          // 文件总长度。
        public int crc32;         // CRC校验码。
        /**
         * Also the resume point: run computes its file offset from this value.
         */
        public int frameNum = 0;      // 目前发送的帧数量。
        public int frameLength = 480; // 每次发送的数据长度。
        public byte[] header = null;  // 头信息
        /**
         * Selects the 45-byte header when true and the 13-byte header when false.
         */
        public boolean longHeader = false;
        
        /**
         * A dataType of -1 makes readHeader take the type from the file itself.
         */
        public DataUpdateBean(int dataType, boolean longHeader, String filePath) {
            super();
            this.dataType = dataType;
            this.longHeader = longHeader;
            this.filePath = filePath;
        }
        
        public byte[] readHeader(InputStream is) throws IOException {
            // 获取并解析头信息。
            header = new byte[longHeader ? 45 : 13];
            // Taken before reading, so for a FileInputStream opened at the start it counts header
            // and data together.
            int all = is.available();
            // The whole header must come from a single read, or an IOException is thrown.
            if (is.read(header) != header.length)
                throw new IOException();
            byte type = header[0];
            //---------------------添加新文件类型转 换代码开始------------------------//
            if (dataType == -1) {
                // Long-header files store the type offset by 100, so 103 becomes 3. Only types 1
                // to 5 are accepted.
                if (longHeader) type -= 100;
                boolean contains;
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        contains = true;
                        break;
                    default: contains = false;
                }
                if (contains) {
                    dataType = type;
                } else {
                    throw new IOException("文件类型错误");
                }
            } else {
                // With a preset dataType, the raw first byte is compared directly, with no 100
                // offset.
                if (type != dataType) throw new IOException("文件类型不符");
            }
            //---------------------添加新文件类型转 换代码结束------------------------//
            versionParts[0] = 0xFF&header[1];
            versionParts[1] = 0xFF&header[2];
            versionParts[2] = 0xFF&header[3];
            versionParts[3] = 0xFF&header[4];
            version = String.format(Locale.getDefault(), "%d.%d.%d.%d",
                    versionParts[0], versionParts[1],
                    versionParts[2], versionParts[3]);
            // Bytes 5 to 8 hold the data size and bytes 9 to 12 the CRC, both little-endian.
            int dataSize = BytesHelper.readIntLE(header, 5);
            int delta = longHeader ? 32 : 0;
            // For a long header, 32 of its 45 bytes count as data, so in both layouts the file
            // length minus 13 must equal dataSize. For example, a 1933-byte file needs a dataSize
            // of 1920.
            if (all - (header.length - delta) != dataSize)
                throw new IOException("文件读取大小与设置不符");
            // Whole file length, header included, which matches the byte counts run reports.
            size = all;
            crc32 = BytesHelper.readIntLE(header, 9);
            updateState = 1;
            return header;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public String toString() {
            return "DataUpdateBean{" +
                    "mDataType=" + dataType +
                    ", mVersion=" + version +
                    ", mDataFilePath='" + filePath + '\'' +
                    ", mUpdateState=" + updateState +
                    ", mFailReason=" + failReason +
                    ", mSize=" + size +
                    ", mCrc32=" + crc32 +
                    ", mFrameNum=" + frameNum +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * longHeader is written last, so a bean restored from a parcel keeps its header length.
         * The field order must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dataType);
            dest.writeString(version);
            dest.writeIntArray(versionParts);
            dest.writeString(filePath);
            dest.writeInt(updateState);
            dest.writeInt(failReason);
            dest.writeInt(size);
            dest.writeInt(crc32);
            dest.writeInt(frameNum);
            dest.writeInt(frameLength);
            dest.writeByteArray(header);
            dest.writeInt(longHeader ? 1 : 0);
        }
        
        public static final Creator<DataUpdateBean> CREATOR = new Creator<DataUpdateBean>() {
            @Override
            public DataUpdateBean createFromParcel(Parcel source) {
                return new DataUpdateBean(source);
            }

            @Override
            public DataUpdateBean[] newArray(int size) {
                return new DataUpdateBean[size];
            }
        };

        /**
         * Reads fields in writeToParcel's order. createIntArray and createByteArray restore arrays
         * written as null back to null.
         */
        public DataUpdateBean(Parcel source) {
            super();
            this.dataType = source.readInt();
            this.version = source.readString();
            this.versionParts = source.createIntArray();
            this.filePath = source.readString();
            this.updateState = source.readInt();
            this.failReason = source.readInt();
            this.size = source.readInt();
            this.crc32 = source.readInt();
            this.frameNum = source.readInt();
            this.frameLength = source.readInt();
            this.header = source.createByteArray();
            this.longHeader = source.readInt() != 0;
        }
    }

    /**
     * 读取并发送DataUpdateBean的头信息。
     */
    public static class DataUpdateHeaderTask implements Runnable {
        
        /**
         * The result comes through listener: success sets state 2, and failure sets state 6 with a
         * reason.
         */
        public final DataUpdateBean bean;
        public final DeviceInfo device;
        public final DataUpdateCallback listener;
        
        public DataUpdateHeaderTask(DeviceInfo device, DataUpdateBean bean, DataUpdateCallback l) {
            super();
            this.device = device;
            this.listener = l;
            this.bean = bean;
        }
        
        /**
         * Builds a fresh bean; pass -1 as dataType to take the type from the file header.
         */
        public DataUpdateHeaderTask(DeviceInfo device, int dataType, boolean longHeader, String filePath, DataUpdateCallback l) {
            super();
            this.device = device;
            this.listener = l;
            this.bean = new DataUpdateBean(dataType, longHeader, filePath);
        }

        @Override
        public void run() {
            OutgoingPacket packet = new OutgoingPacket();
            // A bean that already holds a header skips the file, for example when the header is
            // resent.
            if (bean.header == null) {
                try (InputStream is = new FileInputStream(bean.filePath)) {
                    byte[] header = bean.readHeader(is);
                    packet.packet.payload = header;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A header that cannot be read is reported as -1, and nothing is sent.
                    if (listener != null)
                        listener.onDataUpdateFail(bean, -1, e);
                    return;
                }
            }
            bean.updateState = 1;
            // 获取信息。
            YFWatchDataPack dataPack = packet.packet;
            dataPack.type = 0x21;
            // Command id 0x2A sends a long header and 0x10 a short one.
            dataPack.id = (byte) (bean.longHeader ? 0x2A : 0x10);
            if (bean.header == null) {
                throw new IllegalStateException("必须要先调用readHeader获取头信息才能使用此方法");
            } else {
                dataPack.payload = bean.header;
            }
            packet.listener = new ResponseHandler() {
                @Override
                public void onTimeout(int actualLength, int requiredLength) {
                    // No reply within the packet's timeout is reported as -2.
                    if (listener != null) {
                        IllegalStateException e = new IllegalStateException("发送超时");
                        listener.onDataUpdateFail(bean, -2, e);
                    }
                }
                
                @Override
                public boolean onResponse(YFWatchDataPack pack) {
                    if (!BaseCommand.matchesResponse(packet, pack, 2)) return false;
                    
                    byte[] payload = pack.payload;
                    // The reply is ignored unless it carries the bean's dataType, so an ack for
                    // another type does not end this header step.
                    int dataType = payload[0];
                    byte b = payload[1];
                    if (dataType != bean.dataType) {
                        return false;
                    }
                    // Status 1 sets state 2 and reports success. Statuses 2, 3, 4, 5 and 6 become
                    // reasons 0, 1, 2, 3 and 6; any other keeps 4. For example, 0x05 gives reason
                    // 3, state 6 and a failure callback.
                    int reason = 4;
                    if (b == 0x01) {
                        bean.updateState=2;
                        if (listener != null)
                            listener.onDataUpdateSuccess(bean);
                    } else {
                        switch (b) {
                            case 0x02:
                                reason = 0;
                                break;
                            case 0x03:
                                reason = 1;
                                break;
                            case 0x04:
                                reason = 2;
                                break;
                            case 0x05:
                                reason = 3;
                                break;
                            case 0x06:
                                reason = 6;
                                break;
                        }
                        bean.updateState=6;
                        bean.failReason=reason;
                        IllegalStateException exception =  new IllegalStateException("手表返回: "+ reason);
                        if(listener!=null)
                            listener.onDataUpdateFail(bean,reason,exception);

                    }
                    return true;
                }
            };
            // Sending is the last step; the outcome arrives later through the handler.
            BluetoothHelper2.getInstance().sendData(device, packet);
        }
    }
}
