// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.rtsp;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public static class l_2 {
        public final Map<Integer, g_2.b_2> e = new HashMap<>();
    }

    public l_2 l;
}
