// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package v7;

/** Makes the readers to try on a stream. */
public interface l_2 {
    h_2[] g();
}
