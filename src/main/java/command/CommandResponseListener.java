package command;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import logging.Logger2;
import packet.OutgoingPacket;
import packet.ResponseHandler;

/**
 * Takes the watch's acknowledgement of a CommandManager command: the reply with the request's
 * type and id. A missing one is only logged, since the link closes right after such a command.
 */
public class CommandResponseListener extends ResponseHandler {
    public final CommandManager manager;
    public final OutgoingPacket request;

    public CommandResponseListener(CommandManager manager, OutgoingPacket request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        // Any pack with the same type and id counts, whatever its payload, even none.
        return BaseCommand.matchesResponse(request, pack);
    }

    @Override
    public void onTimeout(int type, int id) {
        // Only logs; nothing is retried or reported further.
        Logger2.w("no reply to command " + type + "/" + id);
    }
}
