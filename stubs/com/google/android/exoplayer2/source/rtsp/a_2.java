// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.rtsp;

public class a_2 {
    public g_2.b_2 r() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public int f() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
