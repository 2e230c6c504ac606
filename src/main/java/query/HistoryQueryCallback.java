package query;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import device.DeviceInfo;
import watch.data.ResultCallback;
import watch.data.SportDataParser;
import watch.data.WatchDataHandler;
import watchdata.SportData;
import watchdata.SportRecord;
import watchlist.RecordList;

/**
 * The step after the sport-session list (35/46): it asks the watch for each listed session's data
 * in turn (WatchDataHandler.sendChunks, one request payload [kind, the session's 8 record bytes]
 * per session), and SportDataParser collects the replies (35/47) into one SportData per session.
 * With afterDateOnly, sessions that started before the date are not asked for.
 */
public class HistoryQueryCallback implements ResultCallback<RecordList> {
    public final WatchDataHandler handler;
    public final DeviceInfo device;
    public final boolean afterDateOnly;
    public final Date date;
    public final ResultCallback<List<SportData>> listener;

    public HistoryQueryCallback(WatchDataHandler handler, DeviceInfo device, boolean afterDateOnly, Date date,
                                ResultCallback<List<SportData>> listener) {
        this.handler = handler;
        this.device = device;
        this.afterDateOnly = afterDateOnly;
        this.date = date;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, RecordList list) {
        // A failed list query sends nothing and reports failure to the listener.
        if (!success) {
            if (listener != null) {
                listener.onResult(false, null);
            }
            return;
        }
        List<byte[]> chunks = new ArrayList<>();
        if (list != null && list.entries != null) {
            for (RecordList.RecordEntry entry : list.entries) {
                // Null entries, entries without a record, and, with afterDateOnly, sessions
                // started before date are not asked for.
                if (entry == null || entry.record == null || (afterDateOnly && startsBefore(entry.record))) {
                    continue;
                }
                SportRecord r = entry.record;
                // Nine bytes: kind plus the 8 record fields, each int truncated to a byte; the
                // year is stored as an offset from 2000.
                chunks.add(new byte[]{entry.kind, (byte) r.sportMode, (byte) r.sportDataVersion, (byte) r.year,
                        (byte) r.month, (byte) r.day, (byte) r.hour, (byte) r.minute, (byte) r.second});
            }
        }
        // 47 is the reply id the parser collects; every session's data goes to one listener.
        handler.sendChunks(device, chunks.toArray(new byte[0][]), new SportDataParser(handler, 47, date, listener));
    }

    private boolean startsBefore(SportRecord r) {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the milliseconds and other fields, which would otherwise carry the
        // current time into the comparison.
        c.clear();
        // Calendar months are zero-based: year 24, month 3 becomes 2024 March (index 2).
        c.set(r.year + 2000, r.month - 1, r.day, r.hour, r.minute, r.second);
        // A null date counts nothing as earlier, so every session is asked for.
        return date != null && c.getTimeInMillis() < date.getTime();
    }
}
