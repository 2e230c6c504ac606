// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package transport;

public class ReaderFactory {
    public ReaderFactory(int flags) {
        // Always throws, unlike ExoPlayer's constructor.
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
