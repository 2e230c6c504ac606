/*
 * Response handler for a GPS request that reports the watch's answer to a callback and to the
 * owning controller's listener.
 */
package app.gps;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import af.MsgSendCallback;
import packet.OutgoingPacket;
import packet.ResponseHandler;
import command.BaseCommand;

public class GpsSendCommand extends ResponseHandler {
    public final GpsController owner;
    public final OutgoingPacket request;
    public final MsgSendCallback callback;

    public GpsSendCommand(GpsController owner, OutgoingPacket request, MsgSendCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }



    @Override
    public void onTimeout(int w, int h) {
        if (callback != null) {
            callback.onMsgSendResult(false);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        final boolean onRespond = BaseCommand.matchesResponse(request, pack);
        if (onRespond && pack.payload != null && pack.payload.length >= 1) {
            byte status = pack.payload[0];
            if(this.callback!=null)
            {
                // Success is reported only for a reply byte of 0 or 1, so 2 reports false; a
                // timeout also reports false.
                this.callback.onMsgSendResult(status==0||status==1);
            }

            // A status of 1 also notifies the owner's listener, which GpsListener turns into
            // onNotifyGpsClose.
            if (status == 1) {
                if (owner.listener != null) {
                    owner.listener.onGPSNotify(1);
                }
            }
        }
        return onRespond;
    }
}
