// Stand-in for an ExoPlayer type (obfuscated or renamed) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package com.google.android.exoplayer2.source.rtsp;

public class b_2 {
    /** app.callback2.CallbackDispatcher implements this, and EmojiTask reads it back from c. */
    public interface a_2 {
    }

    public a_2 c;
}
