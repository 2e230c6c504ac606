package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.util3.DeviceIdStore;
import protocol.OutgoingPacket;

public class TemperatureDataCallback extends DeviceIdStore {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public TemperatureDataCallback(WatchDataHandler owner, OutgoingPacket request, ResultCallback callback) {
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
            float[] float_data = null;
            if(pack.payload != null && pack.payload.length == 24*12){
                float_data = new float[24*12];
                for (int i = 0; i < 24*12; i++){
                    int int_data = pack.payload[i]&0xff;
                    float[] temp = float_data;
                    if(int_data == 0){
                    	temp[i] = 0.0f;
                    }else {
                    	temp[i] = 28.0f+(float)int_data/10.0f;
                    }
                }
            }
            if(callback != null){
                callback.onResult(true,float_data);
            }
            return true;
        }
        return false;
    }
}
