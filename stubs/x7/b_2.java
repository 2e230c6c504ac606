// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package x7;

import v7.h_2;

public final class b_2 implements h_2 {
    public b_2(int flags) {
        // Always throws, unlike ExoPlayer's constructor.
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
