// Stand-in for an ExoPlayer type (under a renamed package) named by the merged comparators in sport/history;
// only the members they touch. The comparator modes that reach it are never used by the app.
package track;

public class TrackUtil {
    public static int compareTimestamps(int first, int second) {
        // Always throws; ExoPlayer's method returns a result.
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class Packet {
        public int timestamp;
    }

    public static class TrackEntry {
        public Packet entry;
    }
}
