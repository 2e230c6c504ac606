// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package t8;

import android.net.Uri;

import q7.i_2;

public final class a_2 {
    public static final class a_3 implements i_2 {
        public a_3(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long resumeOffsetUs, boolean serverSide) {
            // Always throws, unlike ExoPlayer, which constructs it.
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }

        /** A field's bundle key: its number in base 36. */
        public static String d(int field) {
            return Integer.toString(field, 36);
        }
    }
}
