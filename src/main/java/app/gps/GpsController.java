/*
 * Handles GPS packets of type 36 from the watch and sends GPS switch commands to it. onPack takes
 * id 58, passes its first payload byte to the listener, then replies with an empty id 59 queued
 * straight onto the dispatcher of the sending address's connection. sendGpsSwitch sends id 60
 * through BluetoothHelper2, with a response handler that reports back to a callback. One shared
 * instance is created lazily under the class lock, and listener is read from it.
 */
package app.gps;

import ble.PackListener;
import ble.BleConnection;
import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import command.BaseCommand;
import device.DeviceInfo;
import af.MsgSendCallback;
import app.watch.dispatch.BluetoothHelper2;
import packet.OutgoingPacket;

public class GpsController extends BaseCommand implements PackListener {
    public static GpsController instance;
    public GpsListener listener;
    public GpsController() {
    }

    /**
     * Creates the shared instance on first call; the class lock makes concurrent first callers get
     * the same object.
     */
    public static GpsController getInstance() {
        synchronized (GpsController.class) {
            if (instance == null) {
                instance = new GpsController();
            }
            return instance;
        }
    }

    @Override
    public void onPack(String address, YFWatchDataPack pack) {
        switch (pack.type) {
            case 36:
                // 手机gps
                if (pack.id == 58 && pack.payload != null && pack.payload.length >= 1) {
                    byte status = pack.payload[0];
                    if (listener != null) {
                        // The byte widens to a signed int, so GpsListener sees 0 as open and 1 as
                        // close, while 0xFF arrives as -1 and triggers nothing.
                        listener.onGPSNotify(status);
                    }
                    // reply with an empty packet 59 that expects no response
                    OutgoingPacket outgoing = new OutgoingPacket();
                    outgoing.requirement = ResponseRequirement.No;
                    outgoing.packet.type = 36;

                    outgoing.packet.id = 59;
                    outgoing.packet.payload = new byte[0];
                    BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                    if (outgoing.requirement == ResponseRequirement.Must && outgoing.listener == null) {
                        throw new IllegalArgumentException("must set listener");
                    }
                    // Held while looking up the connection and queueing, so the connection cannot
                    // be swapped mid-send. It is released even if queueing throws.
                    helper.connectionLock.lock();
                    try {
                    // If this address has no connection, or the connection has no dispatcher, the
                    // reply is dropped without error.
                    BleConnection connection = helper.connections.get(address);
                    if (connection != null) {
                        synchronized (connection.queueLock) {
                            BleConnection.PackDispatcher queue = connection.packQueue;
                            if (queue != null) {
                                synchronized (queue) {
                                    BleConnection.PackDispatcher.CommandTask task = new BleConnection.PackDispatcher.CommandTask(outgoing, queue);
                                    if (outgoing.requirement == ResponseRequirement.Must) {
                                        queue.tasks.add(task);
                                    }
                                    // A packet that needs no response is only submitted to the
                                    // dispatcher's executor and is not kept in its task list
                                    // awaiting a reply.
                                    queue.instance.executor.submit(task);
                                }
                            }
                        }
                    }
                    } finally {
                        helper.connectionLock.unlock();
                    }
                }

                break;
            default:
                break;
        }
    }
    /**
     * Sends packet 60 with the status truncated to one byte, e.g. 1 becomes 0x01 and 257 also
     * becomes 0x01. The callback (may be null) hears that the watch answered, or the timeout.
     */
    public void sendGpsSwitch(DeviceInfo info, int status, MsgSendCallback callback) {
        final OutgoingPacket outgoing = new OutgoingPacket();
        outgoing.packet.type = 36;
        outgoing.packet.id = 60;

        outgoing.packet.payload = new byte[]{(byte) status};
        outgoing.listener = new ResponseHandler() {
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                // Only a matching reply calls the callback with true; a non-matching pack returns
                // false and leaves the callback untouched.
                boolean answered = BaseCommand.matchesResponse(outgoing, pack);
                if (answered && callback != null) {
                    callback.onMsgSendResult(true);
                }
                return answered;
            }

            @Override
            public void onTimeout(int w, int h) {
                if (callback != null) {
                    callback.onMsgSendTimeout();
                }
            }
        };

        BluetoothHelper2.getInstance().sendData(info, outgoing);
    }
}
