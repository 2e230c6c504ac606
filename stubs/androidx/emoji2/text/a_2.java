// Stand-in for an androidx.emoji2 class under its shrunk (obfuscated) name, named by the merged class
// emoji/worker/EmojiTask (kind 0, which the app never builds); only the members it touches.
package androidx.emoji2.text;

import android.content.Context;

public class a_2 {
    public static b_2.c_2 a(Context context) {
        throw new UnsupportedOperationException("emoji2 stand-in");
    }
}
