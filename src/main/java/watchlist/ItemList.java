package watchlist;

import java.util.List;

/**
 * The watch's list of stored items of one kind since a date (reply to a date query, read by
 * watch.data.ItemListHandler): a count, then one 7-byte entry per item.
 */
public class ItemList {
    public int count;
    public List<ListEntry> entries;

    public static class ListEntry implements Comparable<ListEntry> {
        /** The item's number on the watch, which the follow-up request names. */
        public byte id;
        public byte typeCode;
        public byte value1;
        public byte value2;
        public byte value3;
        public byte value4;
        public byte value5;

        /** In the watch's own numbering. */
        @Override
        public int compareTo(ListEntry other) {
            // The ids are compared unsigned, so id 0x80 (byte -128) sorts after 0x7F instead of
            // first.
            return Integer.compare(id & 0xFF, other.id & 0xFF);
        }
    }
}
