// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

/** A player operation that timed out; the int says which operation. */
public class TimeoutFailure extends RuntimeException {
    public final int operation;

    public TimeoutFailure(int operation) {
        super("Player operation timed out: " + operation);
        this.operation = operation;
    }
}
