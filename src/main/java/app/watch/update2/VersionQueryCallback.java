/*
 * Handles the reply to the version info request that queryVersionInfo sends. It checks the reply
 * against the sent packet with an expected length of 6, parses the payload into a VersionInfo and
 * reports it. A timeout reports ok false with null info.
 */
package app.watch.update2;

import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import packet.OutgoingPacket;

public class VersionQueryCallback extends ResponseHandler {

        public final VersionInfoCallback callback;
        public final OutgoingPacket packet;
        public final WatchUpdateManager owner;

        public VersionQueryCallback(WatchUpdateManager owner, OutgoingPacket packet, VersionInfoCallback callback) {
            this.owner = owner;
            this.packet = packet;
            this.callback = callback;
        }

        @Override
        public void onTimeout(int actualLength, int requiredLength) {
            if (callback != null) callback.onVersionInfo(false, null);
        }
        
        @Override
        public boolean onResponse(YFWatchDataPack pack) {
            // A reply that does not match the sent packet returns false, so this handler does not
            // treat it as its own.
            if (!BaseCommand.matchesResponse(packet, pack, 6)) return false;
            
            VersionInfo info = VersionInfo.fromBytes(pack.payload, 0);
            // If the payload is not exactly six bytes, info is null and no callback fires, yet the
            // reply still counts as handled.
            if (info != null && callback != null) callback.onVersionInfo(true, info);
            return true;
        }
    }
