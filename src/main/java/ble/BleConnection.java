/*
 * Runs one device's GATT link through a fixed handshake: connect, discover services and find the
 * main service's characteristics, write the notify descriptor, enable every notifying
 * characteristic and read the protocol characteristic, negotiate the MTU, then run the optional
 * connect checker or report success. Notification bytes reach FrameParser through a pipe; its
 * frames go to the PackListeners and to PackDispatcher, which copies each pack to every running
 * CommandTask. A CommandTask writes its request in MTU-sized chunks and waits for a response or
 * retries. Failures and disconnects are handled by disconnect2, which closes gatt and stops the
 * parser, dispatcher and executor.
 */
package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.SystemClock;

import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import com.dalberix.www.yfbluetoothsdk.connect.le.YFBLEConfigs;
import com.dalberix.www.yfbluetoothsdk.connect.le.YFBLEConfigsNordic;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.util.TextSizeUtil;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.callback2.CallbackDispatcher;
import threads.ThreadPools;
import device.DeviceInfo;
import logging.Logger2;
import app.watch.dispatch.BluetoothHelper2;
import ue.ConnectChecker;
import packet.OutgoingPacket;
import packet.ResponseWaiter;

/**
 * 单个设备的BleConnection
 */
@SuppressLint("MissingPermission")
public class BleConnection extends BluetoothGattCallback {

    /**
     * Held by onCharacteristicChanged while it checks frameParser and writes into its pipe.
     */
    public final Object parserLock = new Object();
    public final Object connectLock = new Object();
    /**
     * Held by dispatchPack while it reaches packQueue and walks packListeners.
     */
    public final Object queueLock = new Object();

    /**
     * Android reports a successful GATT operation with status 0; every callback below compares
     * against this value.
     */
    public static final int STATUS_OK = 0;
    /**
     * Null until assigned and again after closeGatt; CommandTask checks it under this object's
     * monitor before writing any chunk.
     */
    public BluetoothGatt gatt = null;
    public final Context context;
    public final DeviceInfo device;
    public final BleConnectListener callback;//连接事件回调
    public final List<PackListener> packListeners;//数据包接收监听
    public final YFBLEConfigs configs;
    /**
     * Starts at 3; in this code only notifyConnectSuccess sets 2 and only disconnect2 sets 3. The
     * failure and disconnect paths act only while it is not 3, so each attempt is torn down and
     * reported once.
     */
    public int state;//1:连接中，2:已连接，3:连接断开

    public FrameParser frameParser = null;
    public PackDispatcher packQueue = null;
    public ExecutorService executor = null;

    //连接与绑定判断组件
    public ConnectChecker connectChecker;
    /**
     * When true, a STATE_DISCONNECTED callback does not raise onDisconnected.
     */
    public boolean closing = false;

    /**
     * Filled in step by step by onServicesDiscovered and cleared by disconnect2;
     * writeCharacteristic is the one CommandTask writes its chunks to.
     */
    public BluetoothGattService mainService = null;
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public BluetoothGattCharacteristic notifyCharacteristic = null;
    public BluetoothGattDescriptor notifyDescriptor = null;

    /**
     * This is the payload chunk size plus 3. It takes the granted value if the device grants a
     * different value.
     */
    public int mtu = 247;
    /**
     * Cleared before each chunk write and set by onCharacteristicWrite whatever its status;
     * CommandTask polls it to pace the chunks.
     */
    public boolean writeDone = false;
    /**
     * Set once discovery succeeds; onDescriptorWrite and onMtuChanged ignore their callbacks until
     * then, and disconnect2 clears it so callbacks arriving after teardown are dropped.
     */
    public boolean servicesReady = false;
    /**
     * Characteristic in the HID service whose successful read starts the MTU request.
     */
    public final UUID protocolUuid = UUID.fromString("00002a4e-0000-1000-8000-00805f9b34fb");
    private final UUID ataUuid = UUID.fromString("00002a4d-0000-1000-8000-00805f9b34fb");

    /**
     * Starts disconnected (state 3) with an empty listener list; gatt stays null until assigned.
     */
    public BleConnection(Context context, DeviceInfo device, BleConnectListener callback) {
        this.context = context;//获取系统上下文
        this.device = device;
        this.callback = callback;
        this.state = 3;//连接状态
        this.configs = new YFBLEConfigsNordic();
        this.packListeners = new LinkedList<>();
    }

    /**
     * 关闭Gatt连接、客户端、服务端连接，并将连接变量置为null
     */
    public final void closeGatt() {
        // disconnect then close releases the client; nulling gatt lets CommandTask see the link is
        // gone and makes a repeated call do nothing.
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连接成功后设备断开的情况
     *
     * @param ketByPeer boolean 是否主动断开
     */
    public final void onDisconnected(boolean ketByPeer) {
        // The check under this object's monitor makes the disconnect report happen once:
        // disconnect2 sets state 3, so a second disconnect callback finds nothing to do.
        synchronized (this) {
            if (state != 3) {
                disconnect2();//断开连接
                callback.onBLEConnectionDisconnected(device.address, ketByPeer);
            }
        }
    }

    public final void notifyConnectFailed2(BleConnectResult reason) {
        Logger2.log("notifyConnectFailed() called with: reason = [" + reason + "]");
        // Same once-only guard as onDisconnected: several failure paths can fire for one attempt,
        // and only the first one seen while state is not 3 tears down and reports.
        synchronized (this) {
            if (state != 3) {
                disconnect2();//断开连接
                callback.onBLEConnectFailed(device.address, reason);
            }
        }
    }

    public final void notifyConnectSuccess() {
        synchronized (this) {
            // Sets connected before the callback so listener code sees state 2; unlike the failure
            // paths, no prior state is checked.
            state = 2;//连接状态
            callback.onBLEConnectSuccess(device.address);
        }
    }

    /**
     * The connect check passed (CallbackDispatcher.onToggleResult): the link is ready.
     */
    public final void onReady() {
        notifyConnectSuccess();
    }

    /**
     * The connect check failed: reported as a failed connection attempt.
     */
    public final void onError(BleConnectResult reason) {
        notifyConnectFailed2(reason);
    }

    // 断开连接、close gatt、释放资源
    public final void disconnect2() {
        Logger2.log("disconnect() called");
        // Shares this monitor with the notify methods and CommandTask's chunk writes, so a chunk
        // write in progress finishes before gatt is closed and nulled.
        synchronized (this) {
            closeGatt();
            mainService = null;
            writeCharacteristic = null;
            notifyCharacteristic = null;
            notifyDescriptor = null;
            servicesReady = false;
            state = 3;
            releaseResources();//释放资源
            ThreadPools.getInstance().shutdown();
        }
    }

    public final void releaseResources() {
        // Stops each pending CommandTask and the dispatcher under the dispatcher's monitor; notify
        // wakes call() if it is waiting, so it sees running false and returns.
        if (packQueue != null) {
            synchronized (packQueue) {
                for (PackDispatcher.CommandTask task : packQueue.tasks) {
                    synchronized (task) {
                        task.running = false;
                    }
                }
                packQueue.tasks.clear();
                packQueue.running = false;
                packQueue.notify();
            }
            packQueue = null;
        }

        // Closing the pipe ends the parser's blocking read, and running false stops its loop.
        if (frameParser != null) {
            frameParser.close();
            frameParser = null;
        }

        // shutdown lets already submitted tasks finish but accepts no new ones.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Called on FrameParser's thread for each complete frame, so a slow listener delays parsing.
     * The pack is queued for the dispatcher when one exists; once disconnect2 has released it,
     * listeners still receive the pack.
     */
    public static void dispatchPack(BleConnection instance, YFWatchDataPack pack) {
        synchronized (instance.queueLock) {
            if (instance.packQueue != null) {
                synchronized (instance.packQueue) {
                    instance.packQueue.packs.add(pack);
                    instance.packQueue.notify();
                }
            }
            //发送pack给所有监听者
            for (PackListener listener : instance.packListeners) {
                listener.onPack(instance.device.address, pack);
            }
        }
    }

    /**
     * 数据返回的回调。
     *
     * @param gatt           BluetoothGatt
     * @param characteristic 返回数据的特征值对象
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Runs on the Bluetooth callback thread and only copies bytes into the pipe; FrameParser
        // assembles frames on its own thread, so a frame may span several notifications. If the
        // 4096-byte pipe is full the write blocks until the parser reads, and bytes are dropped
        // when no parser is set.
        byte[] arry = characteristic.getValue();
        synchronized (parserLock) {
            if (frameParser != null) {
                synchronized (frameParser) {
                    try {
                        frameParser.outputStream.write(arry);
                        frameParser.outputStream.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        Logger2.log("onCharacteristicRead() called with: gatt = [" + gatt + "], characteristic = [" + characteristic + "], status = [" + status + "]");
        // Only the protocol characteristic read issued in onDescriptorWrite drives this step:
        // success starts MTU negotiation at 247, failure fails the attempt.
        if (characteristic != null && characteristic.getUuid().toString().equals(protocolUuid.toString())) {
            if (status == STATUS_OK) {
                mtu = 247;
                gatt.requestMtu(mtu);
            } else {
                notifyConnectFailed2(BleConnectResult.HIDReadError);
            }
        }
    }

    /**
     * 发送数据结束的回调。
     *
     * @param gatt            BluetoothGatt
     * @param characteristic  BluetoothGatt
     * @param writeDataResult 写入状态
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int writeDataResult) {
        // The write status is ignored; this only releases CommandTask's wait so the next chunk
        // goes out.
        writeDone = true;
    }

    /**
     * gatt状态改变的回调方法
     *
     * @param gatt       BluetoothGatt
     * @param status     状态
     * @param statusCode 新的连接状态
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int statusCode) {

        String statusStr;
        // Names a few GATT status codes for the log line only; the decisions below use the raw
        // status.
        switch (status) {
            case 2:
                statusStr = "GATT_READ_NOT_PERMITTED";
                break;
            case 3:
                statusStr = "GATT_WRITE_NOT_PERMITTED";
                break;
            case 5:
                statusStr = "GATT_INSUFFICIENT_AUTHENTICATION";
                break;
            case 6:
                statusStr = "GATT_REQUEST_NOT_SUPPORTED";
                break;
            case 7:
                statusStr = "GATT_INVALID_OFFSET";
                break;
            case 13:
                statusStr = "GATT_INVALID_ATTRIBUTE_LENGTH";
                break;
            case 15:
                statusStr = "GATT_INSUFFICIENT_ENCRYPTION";
                break;
            case 143:
                statusStr = "GATT_CONNECTION_CONGESTED";
                break;
            default:
                statusStr = String.valueOf(status);
        }

        Logger2.log("onConnectionStateChange() called with: gatt = [" + gatt + "], status = [" + statusStr + "], newState = [" + statusCode + "]");
        //出现error：133错误的时候进入（连接设备错误，定位不到失败代码）
        if (status == 133 && state == 1) {
            closeGatt();
            notifyConnectFailed2(BleConnectResult.Status133Error);
            return;
        }

        // A successful connection starts discovery; a non-zero status while connecting fails the
        // attempt, while one at any other time falls through to the disconnect check.
        if (status == STATUS_OK) {
            if (statusCode == BluetoothGatt.STATE_CONNECTED) {
                Logger2.log("连接成功，开始发现服务");
                //发现服务
                if (!gatt.discoverServices()) {
                    Logger2.log("发现服务失败");
                    closeGatt();
                    notifyConnectFailed2(BleConnectResult.DiscoverServicesFailed);
                }
            }
        } else if (state == 1) {
            //连接失败
            notifyConnectFailed2(BleConnectResult.SystemError);
        }
        // Any disconnect, whatever its status, goes through onDisconnected unless closing is set;
        // after a failure report state is already 3, so that call does nothing.
        if (statusCode == BluetoothGatt.STATE_DISCONNECTED) {//当前为断开回调
            if (!closing) {
                onDisconnected(false);
            }
        }
    }

    /**
     * BLE端返回的特征值的Descriptor改变后的回调
     *
     * @param gatt       BluetoothGatt
     * @param descriptor BluetoothGattDescriptor
     * @param status     返回状态
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Logger2.log("onDescriptorWrite() called with: gatt = [" + gatt + "], descriptor = [" + descriptor + "], status = [" + status + "]");
        //服务尚未就绪,直接返回
        if (!servicesReady) {
            return;
        }
        //状态报错，结果提示
        if (status != STATUS_OK) {
            notifyConnectFailed2(BleConnectResult.SetNotifyDescriptorError);
            return;
        } else {
            // A missing HID service, a missing protocol characteristic and a read that fails to
            // start all report this same result.
            BleConnectResult error = BleConnectResult.HIDReadError;
            List<BluetoothGattService> services = gatt.getServices();
            if (services != null) {
                for (BluetoothGattService srv : services) {
                    List<BluetoothGattCharacteristic> characteristics = srv.getCharacteristics();
                    if (characteristics != null) {
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            // 16 and 32 are the notify and indicate property bits. Notification is
                            // turned on locally for every such characteristic in every service,
                            // with a 200 ms pause after each, which blocks this callback thread.
                            if ((characteristic.getProperties() & 16) == 16 || (characteristic.getProperties() & 32) == 32) {
                                boolean enabled = gatt.setCharacteristicNotification(characteristic, true);
                                Logger2.log("onServicesDiscovered: 打开通知(" + characteristic.getUuid() + "): " + enabled);
                                SystemClock.sleep(200);
                            }
                        }
                    }
                }
            }
            UUID hidServiceUuid = UUID.fromString(configs.HID_SERVICE_UUID_TEXT);
            BluetoothGattService hidService = gatt.getService(hidServiceUuid);
            Logger2.log("onServicesDiscovered: 开始read HID特征值--");
            if (hidService != null) {
                BluetoothGattCharacteristic characteristic = hidService.getCharacteristic(protocolUuid);
                if (characteristic != null) {
                    // A started read is answered in onCharacteristicRead, which continues the
                    // handshake; the return skips the failure report below.
                    boolean success = gatt.readCharacteristic(characteristic);
                    Logger2.log("onServicesDiscovered: readCharacteristic(" + success + ")");
                    if (!success)
                    {
                        notifyConnectFailed2(error);
                    }
                    return;
                }
            }
            notifyConnectFailed2(error);
        }
    }

    /**
     * 协议请求使用的mtu状态
     *
     * @param gatt   BluetoothGatt
     * @param mtu    协议的mtu
     * @param status 协议mtu的状态
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Logger2.log("onMtuChanged() called with: gatt = [" + gatt + "], mtu = [" + mtu + "], status = [" + status + "]");
        if (!servicesReady) {
            return;
        }
        // A granted MTU other than the requested one is adopted and requested once more. The
        // connection completes when the granted MTU equals this.mtu.
        if (mtu != this.mtu) {
            // Example: 247 requested but 185 granted, so mtu becomes 185 and 185 is requested;
            // when that callback reports 185 the handshake goes on and chunks are 182 bytes.
            this.mtu = mtu;
            gatt.requestMtu(this.mtu);
        } else {
            //连接绑定判断
            if (connectChecker != null) {
                Logger2.log("开始进行连接和绑定判断");
                // The check's result comes back through the CallbackDispatcher that wraps this
                // connection, not through this callback.
                connectChecker.check(device, new CallbackDispatcher(BleConnection.this));
            } else {
                Logger2.log("未设置连接和绑定判断");
                notifyConnectSuccess();
            }
        }
    }

    /**
     * 发现服务
     *
     * @param gatt   BluetoothGatt
     * @param status 状态
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Logger2.log("onServicesDiscovered() called with: gatt = [" + gatt + "], status = [" + status + "]");
        //状态出错
        if (status != STATUS_OK) {
            notifyConnectFailed2(BleConnectResult.DiscoverServicesFailed);
            return;
        } else {
            // Recorded before the lookups so the descriptor and MTU callbacks are processed; a
            // lookup failure below still clears it through disconnect2.
            servicesReady = true;
        }
        Logger2.log("onServicesDiscovered: 开始匹配主服务--");
        mainService = gatt.getService(UUID.fromString(configs.MAIN_SERVER_UUID_TEXT));
        // Each missing service, characteristic or descriptor reports its own result and stops the
        // chain; the UUID texts come from configs.
        if (mainService == null) {//匹配主服务
            notifyConnectFailed2(BleConnectResult.MainServiceError);
        } else {
            Logger2.log("onServicesDiscovered: 开始匹配写特征值--");
            writeCharacteristic = mainService.getCharacteristic(UUID.fromString(configs.WRITE_UUID_TEXT));
            if (writeCharacteristic == null) {//匹配写特征值
                notifyConnectFailed2(BleConnectResult.WriteError);
            } else {
                Logger2.log("onServicesDiscovered: 开始匹配通知特征值--");
                notifyCharacteristic = mainService.getCharacteristic(UUID.fromString(configs.NOTIFY_UUID_TEXT));
                if (notifyCharacteristic == null) {//匹配通知特征值
                    notifyConnectFailed2(BleConnectResult.NotifyError);
                } else {
                    Logger2.log("onServicesDiscovered: 开始匹配通知描述符--");
                    notifyDescriptor = notifyCharacteristic.getDescriptor(UUID.fromString(configs.NOTIFY_DESCRIPTOR_UUID_TEXT));
                    if (notifyDescriptor == null) {//匹配特征值描述符
                        notifyConnectFailed2(BleConnectResult.NotifyDescriptorError);
                    } else {
                        Logger2.log("onServicesDiscovered: 开始设置使能通知--");
                        if (!gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                            notifyConnectFailed2(BleConnectResult.SetNotifyError);
                            return;
                        }
                        Logger2.log("onServicesDiscovered: 开始设置通知描述符--");
                        // Writing the enable value lets the peer send notifications; its
                        // completion in onDescriptorWrite continues the handshake.
                        notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        if (!gatt.writeDescriptor(notifyDescriptor)) {
                            notifyConnectFailed2(BleConnectResult.SetNotifyDescriptorError);
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs on its own thread, reading bytes from the pipe that onCharacteristicChanged fills and
     * assembling frames one byte at a time. A frame is the header byte -119, then 86, then a
     * two-byte little-endian total length, the payload, and the trailer bytes -75 and 58.
     * headerSeen, commandSeen and lengthKnown record how far the current frame has got, and buffer
     * holds its bytes.
     */
    public static class FrameParser implements Callable {

        public final List<Byte> buffer = new LinkedList<>();
        public final BleConnection instance;
        public boolean running;
        public boolean headerSeen;
        public boolean commandSeen;
        public boolean lengthKnown;
        public int frameLength;
        public PipedOutputStream outputStream;
        public PipedInputStream inputStream;

        public FrameParser(BleConnection instance) {
            this.instance = instance;
            if (!this.running) {
                try {
                    reset();
                    this.running = true;
                    // The pipe holds 4096 bytes; the writing side blocks once that much is unread.
                    this.inputStream = new PipedInputStream(BleConnection.STATUS_OK + 4096);
                    this.outputStream = new PipedOutputStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.close();
                }
            }
        }

        /**
         * Forgets any partial frame; called at the start of call(), after each complete or bad
         * frame, and on any byte that breaks the expected sequence.
         */
        public final void reset() {
            this.headerSeen = false;
            this.commandSeen = false;
            this.lengthKnown = false;
            this.buffer.clear();
            this.frameLength = 0;
        }

        /**
         * Only the first call closes the two pipe ends; later calls do nothing.
         */
        public final void close() {
            synchronized (this) {
                if (this.running) {
                    this.running = false;
                    try {
                        this.outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        this.inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        @Override
        public Object call() throws IOException {
            reset();

            byte[] buf = new byte[4096];
            //读取设备返回的数据
            while (this.running) {
                // Blocks until notification bytes arrive; it returns -1 once the writing end is
                // closed and the buffer is drained, which ends the loop.
                int length = this.inputStream.read(buf);
                if (!this.running || length <= 0) {
                    break;
                }

                for (int i = 0; i < length; ++i) {
                    byte b = buf[i];
                    //寻找帧头
                    if (!this.headerSeen && b == -119) {
                        reset();
                        this.headerSeen = true;
                        this.buffer.add(b);
                        //寻找'V'
                    } else if (headerSeen && !commandSeen && b == 86) {
                        if (this.buffer.size() != 1) {
                            reset();
                        } else {
                            this.commandSeen = true;
                            this.buffer.add(b);
                        }
                    } else if (this.headerSeen && this.commandSeen) {
                        //寻找长度
                        this.buffer.add(b);
                        // Example: -119, 86, 0x20, 0x00 give frameLength 32, so the frame is
                        // complete when 32 bytes are buffered and its trailer sits at positions 30
                        // and 31.
                        if (!this.lengthKnown && this.buffer.size() == 4) {
                            this.lengthKnown = true;
                            byte[] temp = new byte[]{(byte) this.buffer.get(2), (byte) this.buffer.get(3)};
                            this.frameLength = (temp[1] << 8) + (temp[0] & 0xff);//帧长度（低字节在前）
                            //帧长度不大于已读取的字节数时无法构成完整帧，重新寻找帧头
                            if (this.frameLength <= this.buffer.size()) {
                                reset();
                            }
                        } else if (this.buffer.size() == this.frameLength) {
                            //校验帧尾
                            if (this.buffer.get(this.frameLength - 2) == -75 &&
                                    this.buffer.get(this.frameLength - 1) == 58) {
                                // Copied into an array before reset clears the buffer, so the next
                                // byte starts a fresh search while this frame is built and
                                // dispatched.
                                byte[] frame = new byte[this.frameLength];
                                for (int j = 0; j < this.frameLength; j++) {
                                    frame[j] = this.buffer.get(j);
                                }
                                reset();
                                //数据初步检验成功
                                YFWatchDataPack pack = YFWatchDataPack.buildFromBytes(frame);
                                // A frame that passes the header, length and trailer checks can
                                // still be rejected by buildFromBytes; it is logged and dropped.
                                if (pack == null) {
                                    Logger2.log("received: YFWatchDataPack.buildFromBytes(buf) returned null");
                                } else {
                                    if (Logger2.enabled) {
                                        // Frames over 480 bytes log only their first 24 bytes and
                                        // the length.
                                        if (frame.length > 480) {
                                            StringBuilder sb = new StringBuilder("[");
                                            int size = 24;
                                            for (int j = 0; j < size; j++) {
                                                sb.append(String.format("0x%02X", frame[j]));
                                                sb.append(",");
                                            }
                                            Logger2.log("received: " + sb.append("...(").append(frame.length).append(")]"));
                                        } else {
                                            Logger2.log("received: " + TextSizeUtil.describe(frame));
                                        }
                                    }
                                    // Dispatch does not hold the parser's monitor, which
                                    // onCharacteristicChanged holds while writing to the pipe.
                                    //将pack加入新的数组中，改变connection中的packQueue，并给监听者发包
                                    dispatchPack(this.instance, pack);
                                }
                            } else {
                                if (Logger2.enabled) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("received: ").append("帧头正确，帧长度正确，帧尾错误:");
                                    int listSize = this.buffer.size();
                                    //size>=10则打印开始10个byte和最后4个byte
                                    if (listSize >= 10) {
                                        stringBuilder.append("[");
                                        for (int j = 0; j < 10; j++) {
                                            stringBuilder.append(String.format("0x%02X", this.buffer.get(j)));
                                            stringBuilder.append(",");
                                        }
                                        stringBuilder.append("...");
                                        // The last 4 bytes are added only above 14 bytes, so they
                                        // never overlap the first 10.
                                        if (listSize > 14) {
                                            for (int j = 4; j > 0; j--) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(String.format("0x%02X", this.buffer.get(listSize - j)));
                                            }
                                            stringBuilder.append("]");
                                        } else {
                                            stringBuilder.append("(size为");
                                            stringBuilder.append(listSize);
                                            stringBuilder.append(")]");
                                        }
                                    } else {
                                        stringBuilder.append("size为");
                                        stringBuilder.append(listSize);
                                    }
                                    Logger2.log(stringBuilder.toString());
                                }
                                reset();
                            }
                        }
                    } else {
                        // A byte before any header, or a byte other than 86 right after the
                        // header, discards the partial frame.
                        reset();
                    }
                }
            }
            return null;
        }
    }
    //包分发器
    public static class PackDispatcher implements Callable {

        public final BleConnection instance;
        /**
         * packs is filled by dispatchPack and drained by call(); tasks holds the CommandTasks that
         * receive copies of each pack. Both lists and running are guarded by this dispatcher's
         * monitor.
         */
        public final List<YFWatchDataPack> packs = new LinkedList<>();
        public final List<CommandTask> tasks = new LinkedList<>();
        public boolean running = true;

        public PackDispatcher(BleConnection connection) {
            this.instance = connection;
        }

        @Override
        public Object call() throws InterruptedException {
            // One pack per pass: wait while packs is empty, take the oldest and copy it to every
            // task still running. A task added after the list is copied misses that pack.
            while (this.running) {
                YFWatchDataPack pack;
                List<CommandTask> current;
                synchronized (this) {
                    if (this.packs.isEmpty()) {
                        // notify from dispatchPack or releaseResources ends the wait; running is
                        // checked first, so a release returns instead of taking a pack.
                        this.wait();
                    }
                    if (!this.running) {
                        return Boolean.TRUE;
                    }
                    //取出队首数据包
                    pack = this.packs.remove(0);
                    current = new LinkedList<>(this.tasks);
                }

                if (pack != null) {
                    // Iterates a copy of the tasks taken under the dispatcher's monitor, since
                    // tasks add and remove themselves under that monitor meanwhile.
                    for (CommandTask task : current) {
                        //加入命令任务中
                        synchronized (task) {
                            if (task.running) {
                                task.packs.add(pack);
                            }
                        }
                    }
                }
            }

            return Boolean.TRUE;
        }

        /**
         * 命令任务类
         */
        public static class CommandTask implements Callable, ResponseWaiter {

            /**
             * Sends one request and, when a response is required, waits for it. packs receives the
             * dispatcher's copies of incoming packs and is guarded by this task's monitor.
             */
            public final OutgoingPacket request;
            public final List<YFWatchDataPack> packs = new LinkedList<>();
            public final PackDispatcher owner;
            public boolean running = true;

            public CommandTask(OutgoingPacket request, PackDispatcher owner) {
                this.request = request;
                this.owner = owner;
                // The request points back at this task, so code holding the request can reach its
                // waiter.
                request.waiter = this;
            }

            @Override
            public Object call() throws InterruptedException {
                // Each attempt writes the whole packet, then waits up to timeout ms for a pack the
                // listener accepts; after retryCount attempts onTimeout runs. A retryCount of 0 or
                // less sends nothing and goes straight to onTimeout.
                byte[] packet = this.request.packet.getBytes();
                int attempt = 0;
                while (attempt < this.request.retryCount) {
                    if (!this.running) {
                        break;
                    }
                    if (Logger2.enabled) {
                        if (packet.length <= 500) {
                            Logger2.log("send:" + TextSizeUtil.describe(packet));
                        } else {
                            StringBuilder sb = new StringBuilder("[");
                            for (int i = 0; i < 20; i++) {
                                sb.append(String.format("0x%02X", packet[i]));
                                sb.append(",");
                            }
                            Logger2.log("send:" + sb.append("...(").append(packet.length).append(")]"));
                        }
                    }
                    //发包
                    BleConnection instance = this.owner.instance;
                    int code = STATUS_OK;
                    Objects.requireNonNull(instance);
                    try {
                        // The connection's monitor keeps disconnect2 from closing gatt between
                        // chunks, and the null check skips sending once it has.
                        synchronized (instance) {
                            if (instance.gatt != null) {
                                // The chunk size is mtu - 3, which is 244 at the default mtu of
                                // 247.
                                byte[][] temp = BytesHelper.splitIntoChunks(packet, instance.mtu - 3);
                                for (byte[] b : temp) {
                                    instance.writeDone = false;
                                    instance.writeCharacteristic.setValue(b);
                                    instance.gatt.writeCharacteristic(instance.writeCharacteristic);
                                    //最多等待约100ms写入完成
                                    for (long i = 100; i-- > 0; ) {
                                        TimeUnit.MILLISECONDS.sleep(1);
                                        if (instance.writeDone) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while sending, including an interrupt during the sleep, is
                        // only printed; the attempt still goes on to wait for a response.
                        e.printStackTrace();
                    }

                    //接收
                    if (this.request.requirement == ResponseRequirement.Must) {
                        // i counts elapsed milliseconds, measured around each 10 ms poll, against
                        // timeout; with timeout 3000 and no packs, about 300 polls pass before the
                        // next attempt.
                        for (int i = 0; i < this.request.timeout && this.running; ) {
                            long time = System.currentTimeMillis();
                            TimeUnit.MILLISECONDS.sleep(10);
                            if (!this.running) {
                                break;
                            }

                            YFWatchDataPack pack = null;
                            synchronized (this) {
                                if (this.packs.size() > 0) {
                                    pack = this.packs.remove(0);
                                }
                            }

                            if (pack == null) {
                                //接收到的pack为空,判断计数器是否超时
                                i += (int) (System.currentTimeMillis() - time);
                            } else {
                                // Cleared before the listener runs; a listener that accepts the
                                // pack and sets responded asks for more, so the count restarts
                                // from this poll's time instead of finishing.
                                this.request.responded = false;
                                if (this.request.listener.onResponse(pack)) {
                                    if (this.request.responded) {
                                        //重新计时
                                        i = (int) (System.currentTimeMillis() - time);
                                    } else {
                                        //返回成功
                                        synchronized (this.owner) {
                                            // A final response removes the task from the
                                            // dispatcher so it receives no more packs.
                                            this.owner.tasks.remove(this);
                                        }
                                        BluetoothHelper2.getInstance();
                                        return Boolean.TRUE;
                                    }
                                } else {
                                    // A pack the listener rejects still uses up this poll's time.
                                    i += (int) (System.currentTimeMillis() - time);
                                }
                            }
                        }
                    } else {
                        // A request that needs no response is done after its first attempt, with
                        // no wait and no onTimeout.
                        return Boolean.TRUE;
                    }

                    ++attempt;
                }


                Logger2.log("receive timeout: type:" + String.format("0x%02x",
                        this.request.packet.type) + ", id:" + String.format("0x%02x", this.request.packet.id));

                // onTimeout also runs when running was cleared (the link closed) while sending or
                // waiting, so the request's waiter always gets an answer.
                this.request.listener.onTimeout(this.request.packet.type, this.request.packet.id);

                // Removed under the dispatcher's monitor, the same one call() holds while copying
                // tasks, so no further packs arrive; any leftover packs are dropped.
                synchronized (this.owner) {
                    this.owner.tasks.remove(this);
                }

                this.packs.clear();

                BluetoothHelper2.getInstance();
                return Boolean.TRUE;
            }
        }
    }
}
