// Stand-in for an androidx.emoji2 class under its shrunk (obfuscated) name, named by the merged class
// emoji/worker/EmojiTask (kind 0, which the app never builds); only the members it touches.
package androidx.emoji2.text;

public class b_2 {
    /** Told when the emoji metadata failed to load. */
    public abstract static class h_2 {
        public abstract void a(Throwable error);
    }

    /** Loads the emoji metadata. */
    public interface g_2 {
        void a(h_2 callback);
    }

    /** The configuration: its metadata loader. */
    public static class c_2 {
        public g_2 a;
    }
}
