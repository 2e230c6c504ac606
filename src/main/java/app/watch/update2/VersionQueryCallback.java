package app.watch.update2;

import app.util3.DeviceIdStore;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import n1.BaseCommand;
import ve.OutgoingPacket;

public class VersionQueryCallback extends DeviceIdStore {

        public final VersionInfoCallback callback;
        public final OutgoingPacket packet;
        public final WatchUpdateManager owner;

        public VersionQueryCallback(WatchUpdateManager owner, OutgoingPacket packet, VersionInfoCallback callback) {
            super(4);
            this.owner = owner;
            this.packet = packet;
            this.callback = callback;
        }

        @Override
        public void onSizeReady(int actualLength, int requiredLength) {
            if (callback != null) callback.onVersionInfo(false, null);
        }
        
        @Override
        public boolean onResponse(YFWatchDataPack pack) {
            if (!BaseCommand.isValidResponse(packet, pack, 6)) return false;
            
            VersionInfo info = VersionInfo.fromBytes(pack.payload, 0);
            if (info != null && callback != null) callback.onVersionInfo(true, info);
            return true;
        }
    }
