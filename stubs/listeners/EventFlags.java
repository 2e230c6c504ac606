// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package listeners;

public class EventFlags {
    public int size() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public int get(int index) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
