// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package q9;

import q7.i_2;

public final class b_2 implements i_2 {
    public b_2(int field0, int field1, int field2, byte[] info) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    /** A field's bundle key: its number in base 36. */
    public static String d(int field) {
        return Integer.toString(field, 36);
    }
}
