// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package q7;

import media.RatingResult;

public final class k1_2 implements i_2, RatingResult {
    public k1_2() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public k1_2(boolean thumbsUp) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    /** A field's bundle key: its number in base 36. */
    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
