// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

/** The player's error type. */
public class WatchSession extends Exception {
    public static WatchSession unexpectedError(RuntimeException cause, int errorCode) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
