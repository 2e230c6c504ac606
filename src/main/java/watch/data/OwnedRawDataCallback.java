package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import packet.ResponseHandler;
import packet.OutgoingPacket;

public class OwnedRawDataCallback extends ResponseHandler {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public OwnedRawDataCallback(WatchDataHandler owner, OutgoingPacket request, ResultCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onTimeout(int index, int size) {
        if(callback != null){
            callback.onResult(false,null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        if(owner.matchesResponse(request,pack)){
            int[] data = null;
            if(pack.payload != null && pack.payload.length == 24*12){
                data = new int[24*12];
                for (int i = 0; i < 24*12; i++){
                    data[i] = pack.payload[i]&0xff;
                }
            }
            if(callback != null){
                callback.onResult(true,data);
            }
            return true;
        }
        return false;
    }
}
