// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package transport;

import extract.StreamParser;
import playerutil.TimestampOffset;

public class PacketStreamParser implements StreamParser {
    public PacketStreamParser(int mode, TimestampOffset offset, ReaderFactory readerFactory, int bufferSize) {
        // Always throws, unlike ExoPlayer, which constructs it.
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
