// Stand-in for an androidx.emoji2 class under its shrunk (obfuscated) name, named by the merged class
// emoji/worker/EmojiTask (kind 0, which the app never builds); only the members it touches.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class e_2 {
    /** The font-request metadata loader: its lock and loading executor. */
    public static class b_2 {
        public final Object d = new Object();
        public Executor f;
    }
}
