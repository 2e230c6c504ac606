/*
 * Converts one matched 288-byte reply into a float array of temperature values and passes it to
 * the callback with success true. WatchDataHandler.matchesResponse decides which reply belongs to
 * the request. A timeout reports false and null.
 */
package watch.data;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import packet.ResponseHandler;
import packet.OutgoingPacket;

public class TemperatureDataCallback extends ResponseHandler {
    public final WatchDataHandler owner;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public TemperatureDataCallback(WatchDataHandler owner, OutgoingPacket request, ResultCallback callback) {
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
            float[] float_data = null;
            if(pack.payload != null && pack.payload.length == 24*12){
                float_data = new float[24*12];
                for (int i = 0; i < 24*12; i++){
                    int int_data = pack.payload[i]&0xff;
                    float[] temp = float_data;
                    // A zero byte maps to 0.0 rather than to the 28.0 that the formula would give.
                    if(int_data == 0){
                    	temp[i] = 0.0f;
                    }else {
                    	// Each unit of the byte adds 0.1 above 28.0. For example, byte 85 gives 28
                    	// + 8.5 = 36.5, and byte 255 gives 53.5.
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
