package packet;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

/** Reads the watch's reply to an {@link OutgoingPacket}: each pack that arrives while the request waits is offered. */
public abstract class ResponseHandler {
    /** Returns true when the pack is the reply to the request (and was handled). */
    public abstract boolean onResponse(YFWatchDataPack pack);

    /** Called when no reply was accepted in time, with the type and id of the request. */
    public abstract void onTimeout(int type, int id);
}
