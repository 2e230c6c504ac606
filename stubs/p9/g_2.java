// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package p9;

/** Takes one value. */
public interface g_2 {
    void c(Object value);
}
