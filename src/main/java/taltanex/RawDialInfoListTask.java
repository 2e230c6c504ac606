/*
 * Decodes the watch's list of built-in dials into DialRecord objects and hands them to the query
 * held in the DialQueryHolder. A timeout reports failure with an empty list.
 */
package taltanex;

import packet.ResponseHandler;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import dial.query.DialQueryHolder;
import packet.OutgoingPacket;

import java.util.ArrayList;

public class RawDialInfoListTask extends ResponseHandler {
    public RawDialInfoListTask(DialInstaller installer, OutgoingPacket request, DialQueryHolder rawListener) {
        this.installer = installer;
        this.request = request;
        this.rawListener = rawListener;
    }

    public final DialInstaller installer;
    public final OutgoingPacket request;
    public final DialQueryHolder rawListener;
    @Override
    public void onTimeout(int width, int height) {
        if (rawListener != null) {
            YFDialMangerViewModel.QueryRawDialInfoFromDevice.onRawDialInfoResult(rawListener.query, false, new ArrayList<>(0));
        }
    }
    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        boolean match = installer.matchesResponse(request, pack);
        if (match) {
            byte[] payload = pack.payload;
            // A reply that matches the request but has a payload that is null, empty or not a
            // multiple of 6 is returned as not matched, and no callback runs.
            match = (payload != null) && (payload.length != 0) && (payload.length % 6 == 0);
        }
        if (match) {
            // Example: a 12-byte payload splits into two 6-byte records. Each one gets status from
            // byte 0, a timestamp from the unsigned little-endian bytes 1 to 4, and index from
            // byte 5.
            byte[][] infos = BytesHelper.splitIntoChunks(pack.payload, 6);
            ArrayList<DialRecord> result = new ArrayList<>(infos.length);
            for (byte[] info: infos) {
                DialRecord record = null;
                if (info != null && info.length == 6) {
                    record = new DialRecord();
                    record.status = info[0];
                    record.timestamp = BytesHelper.readUint32LE(info, 1);
                    record.index = info[5];
                    // valid requires bytes 2 to 4 to be zero, so it holds only when the timestamp
                    // is below 256. For example, bytes 1 to 4 of 05 00 00 00 give timestamp 5 and
                    // valid set to true.
                    record.valid = info[2] == 0 && info[3] == 0 && info[4] == 0;
                }
                if (record != null) {
                    result.add(record);
                }
            }
            if (rawListener != null) {
                YFDialMangerViewModel.QueryRawDialInfoFromDevice.onRawDialInfoResult(rawListener.query, true, result);
            }
        }
        return match;
    }
}
