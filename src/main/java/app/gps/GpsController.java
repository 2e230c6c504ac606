package app.gps;

import ble.PackListener;
import ble.BleConnection;
import app.util3.DeviceIdStore;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import n1.BaseCommand;
import pf.DeviceInfo;
import af.MsgSendCallback;
import se.BluetoothHelper2;
import ve.OutgoingPacket;

public class GpsController extends BaseCommand implements PackListener {
    public static GpsController instance;
    public GpsListener listener;
    public GpsController() {
        super(4);
    }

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
                        // The listener is told before the acknowledgement is queued, so a throwing
                        // listener stops the reply.
                        listener.onGPSNotify(status);
                    }
                    // reply with an empty packet 59 that expects no response
                    OutgoingPacket outgoing = new OutgoingPacket();
                    outgoing.requirement = ResponseRequirement.No;
                    outgoing.pack.type = 36;

                    outgoing.pack.id = 59;
                    outgoing.pack.payload = new byte[0];
                    BluetoothHelper2 helper = BluetoothHelper2.getInstance();
                    // Never true here, since the requirement was just set to No; it keeps the rule
                    // that a Must request needs a listener.
                    if (outgoing.requirement == ResponseRequirement.Must && outgoing.listener == null) {
                        throw new IllegalArgumentException("must set listener");
                    }
                    // Held while looking up the connection and queueing, so the connection cannot
                    // be swapped mid-send. A throw before unlock would leave it held.
                    helper.connectionLock.lock();
                    BleConnection connection = helper.connections.get(address);
                    // If the phone address has no connection or queue, the reply is silently
                    // dropped.
                    if (connection != null) {
                        synchronized (connection.queueLock) {
                            BleConnection.SendQueue queue = connection.sendQueue;
                            if (queue != null) {
                                synchronized (queue) {
                                    BleConnection.SendQueue.SendTask task = new BleConnection.SendQueue.SendTask(outgoing, queue);
                                    // Only Must requests wait for a reply; this one is submitted
                                    // and forgotten.
                                    if (outgoing.requirement == ResponseRequirement.Must) {
                                        queue.awaiting.add(task);
                                    }
                                    queue.owner.executor.submit(task);
                                }
                            }
                        }
                    }
                    helper.connectionLock.unlock();
                }

                break;
            default:
                break;
        }
    }
    /**
     * Sends packet 60 with the status truncated to one byte, e.g. 1 becomes 0x01 and 257 also
     * becomes 0x01. The callback is never called.
     */
    public void sendGpsSwitch(DeviceInfo info, int status, MsgSendCallback callback) {
        final OutgoingPacket outgoing = new OutgoingPacket();
        outgoing.pack.type = 36;
        outgoing.pack.id = 60;

        outgoing.pack.payload = new byte[]{(byte) status};
        outgoing.listener = new DeviceIdStore(4) {
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                // Matches the response against this request so the right reply is consumed.
                return BaseCommand.matchesResponse(outgoing, pack);
            }

            @Override
            public void onSizeReady(int w, int h) {
                // no result is reported for this request
            }
        };

        BluetoothHelper2.getInstance().send(info, outgoing);
    }
}
