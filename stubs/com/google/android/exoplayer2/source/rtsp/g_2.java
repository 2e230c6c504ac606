// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;

public class g_2 {
    public boolean h;
    public Object c;

    public static class b_2 {
    }

    public static class g_3 {
        public OutputStream c;
        public g_2 this$0;
    }
}
