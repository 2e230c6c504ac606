/*
 * Installs a dial file on a watch over Bluetooth. InstallTask opens the file, checks its 16-byte
 * header and sends the whole file in numbered chunks. For each chunk it waits, with retries, for
 * the watch's acknowledgement through its own onPack. The final install result arrives separately
 * as a 0x21/0x26 pack, which DialInstaller.onPack reports to the current installTask's listener
 * before sending a 0x21/0x27 pack back to the device. The singleton also holds the app-level
 * listener and the installing flag that TaltaNexForwarder maintains.
 */
package taltanex;

import ble.BleConnection;
import ble.PackListener;
import app.watch.dispatch.BluetoothHelper2;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import device.DeviceInfo;
import packet.OutgoingPacket;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DialInstaller extends BaseCommand implements PackListener {
    public DialInstaller() {
    }
    public static DialInstaller instance;
    /**
     * Creates the single instance lazily under the class lock, so concurrent first callers get the
     * same object.
     */
    public static DialInstaller getInstance() {
        synchronized (DialInstaller.class) {
            if (instance == null) {
                instance = new DialInstaller();
            }
            return instance;
        }
    }

    /** 是否正在安装表盘 */
    public boolean installing = false;
    /**
     * App-level listener that TaltaNexForwarder passes install events on to.
     */
    public TaltaNexListener listener;
    /**
     * Task whose listener onPack notifies when the final install result arrives. If it is null,
     * the result is not reported, but the reply pack is still sent.
     */
    public InstallTask installTask;

    /**
     * Describes one dial file: the path to read and the dial id. A dialId of -1 before readHeader
     * means any id found in the file is accepted.
     */
    public static class DialFileHeader implements Cloneable {
        public long dialId;
        public final String path;

        public DialFileHeader(long dialId, String path) {
            this.dialId = dialId;
            this.path = path;
        }

        /** 读取 16 字节文件头：偏移 0 为固定标识，偏移 12 为表盘 id */
        public void readHeader(FileInputStream inputStream) throws IOException {
            byte[] header = new byte[16];
            // This single read must return all 16 bytes. A shorter file throws IOException before
            // any header field is checked.
            if (inputStream.read(header) != 16) {
                throw new IOException("文件长度低于文件头长度16");
            }

            // A wrong magic value throws IllegalStateException rather than IOException. The
            // install task catches both and reports them with code -1.
            if (BytesHelper.readIntLE(header, 0) != 0x5AA55AA5) {
                throw new IllegalStateException("文件头固定id错误");
            }

            // The id is read as an unsigned 32-bit little-endian value, so a long holds it without
            // turning negative.
            long dialId = BytesHelper.readUint32LE(header, 12);
            // A preset id other than -1 must equal the file's id. Otherwise the file's id is
            // adopted.
            if (this.dialId != -1 && this.dialId != dialId) {
                throw new IllegalStateException("表盘id错误");
            }
            this.dialId = dialId;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return (DialFileHeader) super.clone();
        }

        /** 每包发送的文件数据长度 */
        public int chunkSize = 480;

    }

    @Override
    public void onPack(String deviceId, YFWatchDataPack pack) {
        // Only a one-byte payload on type 0x21, id 0x26 is treated as the final install result,
        // and every other pack is ignored here.
        if (pack.type == 0x21 && pack.id == 0x26 && pack.payload.length==1) {
            byte code = pack.payload[0];
            synchronized (DialInstaller.this) {
                if (installTask != null) {
                    TaltaNexListener listener = installTask.listener;
                    if (listener != null) {
                        // 1 is the watch's success, as for each chunk; any other code is its error code.
                        if (code == 1) {
                            listener.onInstallDialSuccess(installTask.info);
                        } else {
                            listener.onInstallDialFail(installTask.info, code, new RuntimeException("install failed: " + code));
                        }
                    }
                }
            }
            // The reply pack asks for no response, so it is handed straight to the executor and is
            // not added to the dispatcher's tracked tasks.
            OutgoingPacket request = new OutgoingPacket();
            request.packet.type = 0x21;
            request.packet.id = 0x27;
            request.requirement = ResponseRequirement.No;
            BluetoothHelper2 helper = BluetoothHelper2.getInstance();
            if (request.requirement == ResponseRequirement.Must && request.listener == null) {
                throw new IllegalArgumentException("must set listener");
            }
            // Locks are taken in the order connectionLock, then connectLock, then the dispatcher.
            // Other code that takes them in a different order could deadlock with this path.
            helper.connectionLock.lock();
            try {
            BleConnection connection = helper.connections.get(deviceId);
            // If the device has no connection or no pack queue, the reply pack is dropped without
            // any error.
            if (connection != null) {
                synchronized (connection.connectLock) {
                    BleConnection.PackDispatcher sender = connection.packQueue;
                    if (sender != null) {
                        synchronized (sender) {
                            BleConnection.PackDispatcher.CommandTask task = new BleConnection.PackDispatcher.CommandTask(request, sender);
                            if (request.requirement == ResponseRequirement.Must) {
                                sender.tasks.add(task);
                            }
                            sender.instance.executor.submit(task);
                        }
                    }
                }
            }
            } finally {
                helper.connectionLock.unlock();
            }
        }
    }

    /**
     * Sends one dial file as a sequence of type 0x21, id 0x1a packets on its own thread. Its
     * onPack records each chunk's acknowledgement in shared fields that run polls.
     */
    public static class InstallTask implements Runnable, PackListener {
        public DialFileHeader info;
        public DeviceInfo receiver;
        public TaltaNexListener listener;
        public final OutgoingPacket request;
        /**
         * ResponseRequirement.No keeps the dispatcher from tracking these packets, because run
         * does its own waiting. With timeout 8000 and retryCount 2, one chunk can wait about 16
         * seconds in total.
         */
        public InstallTask() {
            this.request = new OutgoingPacket();
            OutgoingPacket request = this.request;
            request.packet.type = 0x21;
            request.packet.id = 0x1a;
            request.requirement = ResponseRequirement.No;
            request.timeout = 8000;
            request.retryCount = 2;
        }
        @Override
        public void onPack(String deviceId, YFWatchDataPack pack) {
            boolean match = BaseCommand.matchesResponse(request, pack, 5);
            // Only an acknowledgement carrying this task's dial id counts. A status byte of 1 at
            // offset 4 clears waiting, and any other value keeps waiting set and stores that value
            // as failCode.
            if (match && BytesHelper.readUint32LE(pack.payload, 0) == info.dialId) {
                int side = pack.payload[4];
                synchronized (lock) {
                    if (side != 1) {
                        waiting = true;
                        failCode = side;
                    } else {
                        waiting = false;
                    }
                    responded = true;
                }
            }
        }
        /**
         * Until a chunk is acknowledged with success, waiting stays true. failCode remains -2 if
         * no reply came at all, which the listener documents as no device response.
         */
        public boolean waiting = false;
        public boolean responded = false;
        public int failCode = -2;
        public final Object lock = 1;
        @Override
        public void run() {
            FileInputStream sender = null;
            try {
                sender = new FileInputStream(info.path);
                // available() on a freshly opened file is used as the total size for the start and
                // progress callbacks.
                int len = sender.available();
                checkLen:
                {
                    if (len == 0) {
                        TaltaNexListener listener = this.listener;
                        if (listener != null) {
                            listener.onInstallDialFail(info, -1, new IOException("文件没有内容"));
                        }
                        break checkLen;
                    }
                    try {
                        info.readHeader(sender);
                    } catch (Exception e) {
                        TaltaNexListener listener = this.listener;
                        if (listener != null) {
                            listener.onInstallDialFail(info, -1, e);
                        }
                        break checkLen;
                    }
                    {
                        TaltaNexListener listener = this.listener;
                        if (listener != null) {
                            listener.onInstallDialStart(info, len);
                        }
                    }
                    // readHeader has already consumed 16 bytes, so the file is reopened to send it
                    // from byte 0, header included.
                    sender.close();
                    sender = new FileInputStream(info.path);
                    {
                        TaltaNexListener listener = this.listener;
                        if (listener != null) {
                            listener.onInstallDialProgress(info, 0, len);
                        }
                    }
                    int sent = 0;
                    int sendLimit;
                    {
                        DialFileHeader info = this.info;
                        int chunkSizeLimit = info.chunkSize;
                        byte[] data = new byte[chunkSizeLimit];
                        byte[] dialIdBytes = BytesHelper.longToBytesLE(info.dialId);
                        int packageIndex = 0;
                        // Each chunk payload is 4 bytes of dial id, then a 4-byte chunk index,
                        // both little-endian, then the file data. Example: a 1000-byte file with
                        // chunkSize 480 sends payloads of 488, 488 and 48 bytes, with progress of
                        // 480, 960 and 1000.
                        while ((sendLimit = sender.read(data)) > 0) {
                            byte[] indexBytes = BytesHelper.intToBytesLE(packageIndex);
                            byte[] chunk = new byte[sendLimit + 8];
                            // Only the low 4 bytes of the 8-byte id array are copied, which
                            // matches the 32-bit id read from the header.
                            System.arraycopy(dialIdBytes, 0, chunk, 0, 4);
                            System.arraycopy(indexBytes, 0, chunk, 4, 4);
                            System.arraycopy(data, 0, chunk, 8, sendLimit);
                            request.packet.payload = chunk;
                            request.packet.num = packageIndex;

                            // These fields are reset before every chunk, so an acknowledgement for
                            // the previous chunk cannot count for this one.
                            responded = false;
                            waiting = true;
                            failCode = -2;
                            int i = 0;
                            // Each attempt sends the chunk again and then polls every millisecond,
                            // for up to timeout milliseconds, for a reply.
                            tryTimes:
                            while (i < request.retryCount) {
                                BluetoothHelper2.getInstance().sendData(this.receiver, request);
                                for (int j = 0; j < request.timeout; j++) {
                                    TimeUnit.MILLISECONDS.sleep(1);
                                    synchronized (this) {
                                        if (responded) {
                                            break tryTimes;
                                        }
                                    }
                                }
                                i++;
                            }

                            // After all attempts, waiting still true means either no reply
                            // (failCode -2) or a rejection carrying the watch's code, and the
                            // upload stops.
                            if (waiting) {
                                listener.onInstallDialFail(info, failCode, new RuntimeException("超时"));
                                return;
                            }
                            packageIndex++;
                            sent += sendLimit;
                            TaltaNexListener listener = this.listener;
                            if (listener != null) {
                                listener.onInstallDialProgress(info, sent, len);
                            }
                        }
                    }
                }
                // Finishing every chunk reports no success here, because success comes only from
                // the watch's 0x26 pack in DialInstaller.onPack.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                TaltaNexListener listener = this.listener;
                if (listener != null) {
                    listener.onInstallDialFail(info, -1, e);
                }
                return;
            } finally {
                // This closes whichever stream is open at the time, which after the reopen is the
                // second one.
                closeQuietly(sender);
            }
        }

        public final void closeQuietly(Closeable resource) {
            if (resource == null) {
                return;
            }
            try {
                resource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
