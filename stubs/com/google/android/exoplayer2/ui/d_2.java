// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.ui;

public class d_2 {
    /** The entry the track comparators of sport.history order by. */
    public static class c_2 {
        public int a;
        public int b;
        public String c;
        public String d;
    }
}
