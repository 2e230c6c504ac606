package query;

import java.util.ArrayList;
import java.util.List;

import device.DeviceInfo;
import watch.data.ResultCallback;
import watch.data.WatchDataHandler;
import watchdata.WatchDataParser;
import watchlist.ItemList;

/**
 * The step after a date query: for the listed items it asks the watch for each item's data in
 * turn (WatchDataHandler.sendChunks, one request payload [query type, item id] per item), and the
 * parser collects the replies. No items ends the parser's stream at once; a failed query fails it.
 */
public class DateQueryCallback implements ResultCallback<ItemList> {
    public final WatchDataHandler handler;
    public final int queryType;
    public final DeviceInfo device;
    public final WatchDataParser parser;

    public DateQueryCallback(WatchDataHandler handler, int queryType, DeviceInfo device, WatchDataParser parser) {
        this.handler = handler;
        this.queryType = queryType;
        this.device = device;
        this.parser = parser;
    }

    @Override
    public void onResult(boolean success, ItemList list) {
        // A failed list query sends nothing and fails the parser's stream.
        if (!success) {
            if (parser.callback != null) {
                parser.callback.onResult(false, null);
            }
            return;
        }
        List<byte[]> chunks = new ArrayList<>();
        // A null list or null entries give an empty chunk array, which ends the parser's stream at
        // once.
        if (list != null && list.entries != null) {
            for (ItemList.ListEntry entry : list.entries) {
                if (entry != null) {
                    // Each request is two bytes: queryType truncated to a byte, then the item id.
                    chunks.add(new byte[]{(byte) queryType, entry.id});
                }
            }
        }
        // Chunks are sent in list order, one request per item.
        handler.sendChunks(device, chunks.toArray(new byte[0][]), parser);
    }
}
