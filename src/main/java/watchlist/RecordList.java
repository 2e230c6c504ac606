package watchlist;

import java.util.List;

import watchdata.SportRecord;

/**
 * The watch's list of stored sport sessions (reply to 35/46, read by
 * watch.data.RecordListHandler): a count, then one 9-byte entry per session.
 */
public class RecordList {
    public int count;
    public List<RecordEntry> entries;

    public static class RecordEntry implements Comparable<RecordEntry> {
        public byte kind;
        /** The session's mode, data version and start time; null when the entry is short. */
        public SportRecord record;

        /** By start time; an entry without a record comes first. */
        @Override
        public int compareTo(RecordEntry other) {
            // This is handled here, so record.compareTo is never reached with a null record on
            // either side.
            if (record == null || other.record == null) {
                return record == null ? (other.record == null ? 0 : -1) : 1;
            }
            return record.compareTo(other.record);
        }
    }
}
