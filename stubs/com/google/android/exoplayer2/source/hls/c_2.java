// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.hls;

public class c_2 {
    public void p() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
