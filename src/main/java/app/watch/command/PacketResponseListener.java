/*
 * Handles the reply to one outgoing packet and turns it into a QueryResult. onResponse asks
 * BaseCommand.matchesResponse whether the incoming pack answers the stored packet. When it does
 * and a callback is set, it reads three ints with BytesHelper.readIntLE at offsets 0, 4 and 8 as
 * step, distance and heat. It returns the match result whether or not a callback exists.
 */
package app.watch.command;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import command.BaseCommand;
import model.QueryResult;
import packet.OutgoingPacket;
import packet.ResponseHandler;

public class PacketResponseListener extends ResponseHandler {

    public final OutgoingPacket packet;
    public final ResultCallback callback;

    public PacketResponseListener(WatchCommands commands, OutgoingPacket packet, ResultCallback callback) {
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public void onTimeout(int w, int h) {
        if (callback != null) {
            callback.onMsgSendTimeout();
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        boolean success = BaseCommand.matchesResponse(packet, pack, 12);
        if (success && callback != null) {
            // The payload needs at least 12 bytes, three 4-byte ints, for the reads below.
            byte[] bytes = pack.payload;
            QueryResult result = new QueryResult();
            result.step = BytesHelper.readIntLE(bytes, 0);
            result.distance = BytesHelper.readIntLE(bytes, 4);
            result.heat = BytesHelper.readIntLE(bytes, 8);
            callback.onQueryResult(result);
        }
        return success;
    }
}
