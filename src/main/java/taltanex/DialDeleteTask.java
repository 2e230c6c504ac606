/*
 * Handles the watch's reply to a dial delete request and reports the outcome to the delete
 * callback held in the CallbackHolder. A timeout reports failure, and a matching reply reports
 * success with the id and status the watch sent back.
 */
package taltanex;

import packet.ResponseHandler;
import callback.CallbackHolder;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import packet.OutgoingPacket;

public class DialDeleteTask extends ResponseHandler {
    public DialDeleteTask(DialInstaller installer, OutgoingPacket request, CallbackHolder listener, long dialId) {
        this.installer = installer;
        this.request = request;
        this.listener = listener;
        this.dialId = dialId;
    }

    public final DialInstaller installer;
    public final OutgoingPacket request;
    public final CallbackHolder listener;
    public final long dialId;
    /**
     * On timeout there is no reply to read, so the callback gets the requested dialId and a fixed
     * status of 2.
     */
    @Override
    public void onTimeout(int width, int height) {
        if (listener != null) {
            YFDialMangerViewModel.DialDeleter.onDeleteResult((YFDialMangerViewModel.DialDeleter)listener.listener, false, dialId, 2);
        }
    }
    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        // The reply is read as a 4-byte little-endian id at offset 0 and a status byte at offset
        // 4. The reported id comes from the reply rather than from dialId.
        boolean flag = installer.matchesResponse(request, pack,5);
        if (flag) {
            int id = BytesHelper.readIntLE(pack.payload, 0);
            byte status = pack.payload[4];
            if (listener != null) {
                YFDialMangerViewModel.DialDeleter.onDeleteResult((YFDialMangerViewModel.DialDeleter)listener.listener, true, id, status);
            }
        }
        return flag;
    }
}
