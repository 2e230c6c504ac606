package command;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import packet.OutgoingPacket;

/** Base of the classes that send commands to the watch: tells a reply to a request apart from other packs. */
public class BaseCommand {
    /** Whether the pack answers the request: the same type and id. */
    public static boolean matchesResponse(OutgoingPacket request, YFWatchDataPack pack) {
        return request != null && pack != null && pack.type == request.packet.type && pack.id == request.packet.id;
    }

    /** Whether the pack answers the request and carries at least minLength payload bytes. */
    public static boolean matchesResponse(OutgoingPacket request, YFWatchDataPack pack, int minLength) {
        return matchesResponse(request, pack) && pack.payload != null && pack.payload.length >= minLength;
    }
}
