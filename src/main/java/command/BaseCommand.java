package command;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import af.MsgSendCallback;
import packet.OutgoingPacket;
import packet.ResponseHandler;

/** Base of the classes that send commands to the watch: tells a reply to a request apart from other packs. */
public class BaseCommand {
    /** Whether the pack answers the request: the same type and id. */
    public static boolean matchesResponse(OutgoingPacket request, YFWatchDataPack pack) {
        // A null request or pack never matches.
        return request != null && pack != null && pack.type == request.packet.type && pack.id == request.packet.id;
    }

    /** Whether the pack answers the request and carries at least minLength payload bytes. */
    public static boolean matchesResponse(OutgoingPacket request, YFWatchDataPack pack, int minLength) {
        // With minLength 1, a true result means payload[0] exists.
        return matchesResponse(request, pack) && pack.payload != null && pack.payload.length >= minLength;
    }

    /**
     * A request of the given type and id whose answer (the same type and id, first payload byte 1 on
     * success) or time-out goes to the callback, which may be null.
     */
    public static OutgoingPacket resultRequest(byte type, byte id, byte[] payload, MsgSendCallback callback) {
        final OutgoingPacket request = new OutgoingPacket();
        request.packet.type = type;
        request.packet.id = id;
        request.packet.payload = payload;
        request.listener = new ResponseHandler() {
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                // At least one payload byte is required, so payload[0] can be read below.
                boolean answered = matchesResponse(request, pack, 1);
                if (answered && callback != null) {
                    // Any first byte other than 1 is reported as failure.
                    callback.onMsgSendResult(pack.payload[0] == 1);
                }
                // Only a matching pack gives true; other packs give false and leave the callback
                // uncalled.
                return answered;
            }

            @Override
            public void onTimeout(int type, int id) {
                if (callback != null) {
                    callback.onMsgSendTimeout();
                }
            }
        };
        return request;
    }
}
