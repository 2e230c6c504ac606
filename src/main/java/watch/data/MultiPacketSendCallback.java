package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.util3.DeviceIdStore;
import device.DeviceInfo;
import protocol.OutgoingPacket;
import watchdata.WatchDataParser;

public class MultiPacketSendCallback extends DeviceIdStore {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;

    public final WatchDataParser listener;
    public final byte[][] chunks;
    public final DeviceInfo device;

    public long startTime;
    public final long timeout;

    public MultiPacketSendCallback(WatchDataHandler owner, OutgoingPacket request, WatchDataParser listener,
                            byte[][] chunks, DeviceInfo device) {
        super(4);
        this.owner = owner;
        this.request = request;
        this.listener = listener;
        this.chunks = chunks;
        this.device = device;
        this.timeout = request.timeout/2;
        this.startTime = -1;
    }

    @Override
    public void onSizeReady(int index, int size) {
        if(listener.callback != null){
            listener.callback.onResult(false,null);
        }
    }

    @Override
    public boolean onPacketReceived(YFWatchDataPack pack) {
        if (request != null && pack != null && request.packet != null
                && pack.type == request.packet.type && pack.id == listener.responseId) {
            listener.onData(pack.payload);
            if(listener.complete){
                request.done=true;
                if(startTime == -1){
                    startTime = System.currentTimeMillis();
                }
                long d = System.currentTimeMillis() - startTime;
                if(d > timeout){
                    startTime = System.currentTimeMillis();
                }
                return true;
            }else {
                // sends the remaining chunks one after another
                int len = chunks.length -1;
                if(len > 0) {
                    byte[][] copy = new byte[len][];
                    System.arraycopy(chunks, 1, copy, 0, copy.length);
                    owner.sendChunks(device, copy, listener);
                } else {
                    listener.onData(null);
                }
            }
            return true;
        }
        return false;
    }
}
