/*
 * Decodes the watch's reply to one request into a RecordList of fixed-stride entries, sorted
 * before they reach the callback. A timeout reports false and null. A matching pack always reports
 * true, with a null list when the payload fails the 1-byte check or its count byte is zero.
 * onResponse returns whether the pack matched.
 */
package watch.data;

import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import packet.OutgoingPacket;
import packet.PayloadUtil;
import watchdata.SportRecord;
import watchlist.RecordList;

public class RecordListHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public RecordListHandler(BaseCommand session, OutgoingPacket outgoingPacket, ResultCallback resultCallback) {
        this.session = session;
        this.request = outgoingPacket;
        this.callback = resultCallback;
    }

    @Override
    public void onTimeout(int i, int j) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(false, null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        BaseCommand session = this.session;
        OutgoingPacket outgoingPacket = this.request;
        Objects.requireNonNull(session);
        // Matching here uses the two-argument BaseCommand.matchesResponse, with no length value.
        boolean matched = BaseCommand.matchesResponse(outgoingPacket, pack);
        if (matched) {
            byte[] payload = pack.payload;
            RecordList recordList = null;
            if (!PayloadUtil.isTooShort(payload, 1)) {
                RecordList parsedList = new RecordList();
                parsedList.count = payload[0];
                // an empty list is reported as no result
                if (parsedList.count != 0) {
                    // Entries take 9 bytes each after the count byte. For a 19-byte payload the
                    // capacity is (18/9)+1 = 3, while the loop below visits offsets 1 and 10 and
                    // adds two entries.
                    int capacity = ((payload.length - 1) / 9) + 1;
                    parsedList.entries = new ArrayList<>(capacity);
                    int offset = 1;
                    // The number of entries comes from the payload length, not from the count
                    // byte. The count byte only decides between a null list and a filled one.
                    while (offset < payload.length) {
                        RecordList.RecordEntry recordEntry = null;
                        if (!PayloadUtil.isTooShort(payload, 1)) {
                            recordEntry = new RecordList.RecordEntry();
                            recordEntry.kind = payload[offset];
                            // The entry's kind is the byte at offset, and SportRecord.parse starts
                            // one byte later.
                            recordEntry.record = SportRecord.parse(payload, offset + 1);
                        }
                        parsedList.entries.add(recordEntry);
                        offset += 9;
                    }
                    Collections.sort(parsedList.entries);
                    recordList = parsedList;
                }
            }
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(true, recordList);
            }
        }
        return matched;
    }
}
