/*
 * Handles the reply to a query for the dial the watch is showing and reports that dial's id to the
 * query held in the DialQueryHolder. A timeout reports failure with -1.
 */
package taltanex;

import packet.ResponseHandler;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import dial.query.DialQueryHolder;
import packet.OutgoingPacket;

public class RawDialInfoQueryTask extends ResponseHandler {
    public RawDialInfoQueryTask(DialInstaller installer, OutgoingPacket request, DialQueryHolder rawListener) {
        this.installer = installer;
        this.request = request;
        this.rawListener = rawListener;
    }

    public final DialInstaller installer;
    public final OutgoingPacket request;
    public final DialQueryHolder rawListener;
    @Override
    public void onTimeout(int width, int height) {
        if (rawListener != null) {
            YFDialMangerViewModel.QueryRawDialInfoFromDevice.onDisplayingIdResult(rawListener.query, false, -1L);
        }
    }
    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        // A reply counts only if installer.matchesResponse accepts it with argument 4.
        boolean flag = installer.matchesResponse(request, pack,4);
        if (flag) {
            // The id is read as unsigned 32-bit little-endian into a long, so a value above
            // 0x7FFFFFFF stays positive and cannot collide with the -1 used on timeout.
            long id = BytesHelper.readUint32LE(pack.payload, 0);
            if (rawListener != null) {
                YFDialMangerViewModel.QueryRawDialInfoFromDevice.onDisplayingIdResult(rawListener.query, true, id);
            }
        }
        return flag;
    }
}
