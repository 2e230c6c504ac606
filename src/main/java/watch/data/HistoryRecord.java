package watch.data;

import java.util.Locale;

/**
 * One entry of the watch's exception log (request 35/65), one per reply packet, as
 * WatchDataHandler.requestHistory reads it.
 */
public class HistoryRecord {
    public byte packetIndex;
    public byte packetCount;
    /** The four raw bytes at 2..5: the watch software version. */
    public byte[] idBytes;
    /** The record's date (bytes 6..12) in epoch milliseconds. */
    public long time;
    /** Seconds since 2000-01-01 00:00 UTC+8. */
    public long secondsSince2000;
    /** The exception type: 1 carries number, reversedValue and text; 2 and 3 carry hexValues. */
    public byte type;
    public int value;
    public int number;
    public int reversedValue;
    public String text;
    public String hexValues;

    /** The version bytes as "a.b.c.d", or null without them. */
    public String appVersion() {
        // Null or fewer than 4 bytes gives null, never a partial version.
        if (idBytes == null || idBytes.length < 4) {
            return null;
        }
        return String.format(Locale.ROOT, "%d.%d.%d.%d",
                idBytes[0] & 0xFF, idBytes[1] & 0xFF, idBytes[2] & 0xFF, idBytes[3] & 0xFF);
    }
}
