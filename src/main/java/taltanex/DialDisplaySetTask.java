/*
 * Handles the watch's reply to a set-displayed-dial request and passes the result to the display
 * callback held in the CallbackHolder. A timeout reports failure, and a matching reply reports
 * success together with whether the watch says it is displaying.
 */
package taltanex;

import packet.ResponseHandler;
import callback.CallbackHolder;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import packet.OutgoingPacket;

public class DialDisplaySetTask extends ResponseHandler {
    public DialDisplaySetTask(DialInstaller installer, OutgoingPacket request, CallbackHolder listener) {
        this.installer = installer;
        this.request = request;
        this.listener = listener;
    }

    public final DialInstaller installer;
    public final OutgoingPacket request;
    public final CallbackHolder listener;
    /**
     * A timeout reports both the success flag and the displaying flag as false.
     */
    @Override
    public void onTimeout(int width, int height) {
        if (listener != null) {
            YFDialMangerViewModel.DialDisplaySetter.onDisplayResult((YFDialMangerViewModel.DialDisplaySetter)listener.listener, false, false);
        }
    }
    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        boolean flag = installer.matchesResponse(request, pack,1);
        if (flag) {
            // Only a value of 1 means displaying. Any other byte still counts as a successful
            // reply, but it reports displaying as false.
            byte displaying = pack.payload[0];
            if (listener != null) {
                YFDialMangerViewModel.DialDisplaySetter.onDisplayResult((YFDialMangerViewModel.DialDisplaySetter)listener.listener, true, displaying == 1);
            }
        }
        return flag;
    }
}
