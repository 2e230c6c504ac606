// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package p9;

public final class o_2 {
    /** An event handed to each listener. */
    public interface a_2 {
        void a(Object listener);
    }
}
