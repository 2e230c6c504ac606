// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public void A() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
