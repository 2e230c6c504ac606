/*
 * Waits for the watch's reply to one stored outgoing request and decodes it into an ItemList: a
 * count byte followed by seven-byte entries. onResponse consumes only packs that
 * BaseCommand.matchesResponse pairs with the stored request, and its return value tells the caller
 * so. onTimeout reports failure as (false, null). Both paths skip the callback when none was
 * given.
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
import watchlist.ItemList;

public class ItemListHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public ItemListHandler(BaseCommand session, OutgoingPacket outgoingPacket, ResultCallback resultCallback) {
        this.session = session;
        this.request = outgoingPacket;
        this.callback = resultCallback;
    }

    @Override
    public void onTimeout(int i, int j) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // A timeout always reports failure with no list, so a caller cannot tell it apart from
            // other failures by the result alone.
            resultCallback.onResult(false, null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        BaseCommand session = this.session;
        OutgoingPacket outgoingPacket = this.request;
        // Throws NullPointerException when the handler was built without a session, before any
        // matching is tried.
        Objects.requireNonNull(session);
        boolean matched = BaseCommand.matchesResponse(outgoingPacket, pack);
        if (matched) {
            byte[] payload = pack.payload;
            ItemList itemList = null;
            // A payload that is too short still produces a successful callback, but with a null
            // list.
            if (!PayloadUtil.isTooShort(payload, 1)) {
                ItemList parsedList = new ItemList();
                parsedList.count = payload[0];
                // an empty list is reported as no result
                if (parsedList.count != 0) {
                    // The capacity is sized from the payload length, not from the count byte; for
                    // a 15-byte payload it is (14 / 7) + 1 = 3.
                    int capacity = ((payload.length - 1) / 7) + 1;
                    parsedList.entries = new ArrayList<>(capacity);
                    // The number of entries comes from the payload length alone, and the count
                    // byte is not used to stop the loop. A trailing fragment shorter than seven
                    // bytes fails the range check and is dropped.
                    for (int offset = 1; offset < payload.length; offset += 7) {
                        ItemList.ListEntry listEntry = null;
                        if (!PayloadUtil.isOutOfRange(payload, offset, 7)) {
                            ItemList.ListEntry parsedEntry = new ItemList.ListEntry();
                            listEntry = parsedEntry;
                            parsedEntry.id = payload[offset];
                            parsedEntry.typeCode = payload[offset + 1];
                            parsedEntry.value1 = payload[offset + 2];
                            parsedEntry.value2 = payload[offset + 3];
                            parsedEntry.value3 = payload[offset + 4];
                            parsedEntry.value4 = payload[offset + 5];
                            parsedEntry.value5 = payload[offset + 6];
                        }
                        if (listEntry != null) {
                            parsedList.entries.add(listEntry);
                        }
                    }
                    // The entries are sorted by their own ordering, so the list order need not
                    // match their order in the payload.
                    Collections.sort(parsedList.entries);
                    itemList = parsedList;
                }
            }
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(true, itemList);
            }
        }
        return matched;
    }
}
