package app.watch.command;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.command.BaseCommand;
import app.model.QueryResult;
import app.packet.OutgoingPacket;
import app.util3.DeviceIdStore;

public class PacketResponseListener extends DeviceIdStore {

    public final OutgoingPacket packet;
    public final ResultCallback callback;

    public PacketResponseListener(WatchCommands commands, OutgoingPacket packet, ResultCallback callback) {
        super(4);
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public void onSizeReady(int w, int h) {
        if (callback != null) {
            callback.onMsgSendTimeout();
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        boolean success = BaseCommand.checkResponse(packet, pack, 12);
        if (success && callback != null) {
            byte[] bytes = pack.payload;
            QueryResult result = new QueryResult();
            result.valueAt0 = BytesHelper.readIntLE(bytes, 0);
            result.valueAt4 = BytesHelper.readIntLE(bytes, 4);
            result.valueAt8 = BytesHelper.readIntLE(bytes, 8);
            callback.onQueryResult(result);
        }
        return success;
    }
}
