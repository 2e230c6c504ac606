/*
 * Handles the watch's reply to a free-number query and passes the count to the query callback held
 * in the CallbackHolder. A timeout reports failure with -1 in place of a count.
 */
package taltanex;

import packet.ResponseHandler;
import callback.CallbackHolder;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import packet.OutgoingPacket;

public class DialFreeNumberTask extends ResponseHandler {
    public DialFreeNumberTask(DialInstaller installer, OutgoingPacket request, CallbackHolder listener) {
        this.installer = installer;
        this.request = request;
        this.listener = listener;
    }

    public final DialInstaller installer;
    public final OutgoingPacket request;
    public final CallbackHolder listener;
    @Override
    public void onTimeout(int width, int height) {
        if (listener != null) {
            YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery.onFreeNumberResult((YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery)listener.listener, false, -1);
        }
    }
    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        // The reply must match the request through installer.matchesResponse with argument 1, and
        // only byte 0 of the payload is read.
        boolean flag = installer.matchesResponse(request, pack,1);
        if (flag) {
            // Java bytes are signed, so a raw value above 127 reaches the callback as a negative
            // number. For example, 0xC8 arrives as -56.
            byte size = pack.payload[0];
            if (listener != null) {
                YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery.onFreeNumberResult((YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery)listener.listener, true, size);
            }
        }
        return flag;
    }
}
