package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.util3.DeviceIdStore;
import protocol.OutgoingPacket;

public class SecondRawDataCallback extends DeviceIdStore {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public SecondRawDataCallback(WatchDataHandler owner, OutgoingPacket request, ResultCallback callback) {
        super(4);
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSizeReady(int index, int size) {
        if(callback != null){
            callback.onResult(false,null);
        }
    }

    @Override
    public boolean onPacketReceived(YFWatchDataPack pack) {
        if(owner.isResponse(request,pack)){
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
