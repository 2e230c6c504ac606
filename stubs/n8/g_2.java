// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package n8;

public final class g_2 {
    /** Decides which frames are decoded. */
    public interface a_2 {
        boolean d(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
