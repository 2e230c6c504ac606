/*
 * Sends one chunked upload to the watch and feeds each matching reply's payload to a
 * WatchDataParser. WatchDataHandler.sendChunks sends the first element of the chunk array as a
 * 35/16 packet and attaches this callback. While the parser reports it is not complete, the
 * callback copies the array without its first element and calls sendChunks again. Each round
 * therefore runs with a new callback on a shorter array, until the parser completes or no chunks
 * remain.
 */
package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import packet.ResponseHandler;
import device.DeviceInfo;
import packet.OutgoingPacket;
import watchdata.WatchDataParser;

public class MultiPacketSendCallback extends ResponseHandler {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;

    public final WatchDataParser listener;
    public final byte[][] chunks;
    public final DeviceInfo device;

    public long startTime;
    public final long timeout;

    public MultiPacketSendCallback(WatchDataHandler owner, OutgoingPacket request, WatchDataParser listener,
                            byte[][] chunks, DeviceInfo device) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
        this.chunks = chunks;
        this.device = device;
        // Half of the request's timeout: sendChunks sets 10000 ms, so this is 5000 ms.
        this.timeout = request.timeout/2;
        // -1 means no completed reply has been timed yet; the first completed reply stores the
        // current time here.
        this.startTime = -1;
    }

    @Override
    public void onTimeout(int index, int size) {
        if(listener.callback != null){
            listener.callback.onResult(false,null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        if (request != null && pack != null && request.packet != null
                && pack.type == request.packet.type && pack.id == listener.dataType) {
            listener.onData(pack.payload);
            if(listener.complete){
                request.responded=true;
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
                // When the array has length 1, nothing is left to send, so onData(null) goes to
                // the parser instead of an empty array.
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
