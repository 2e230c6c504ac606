// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public com.google.android.exoplayer2.source.rtsp.d_2 f;
    public boolean x;

    public void h() {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class d_2 {
        public String c;
        public f_2 this$0;
    }
}
