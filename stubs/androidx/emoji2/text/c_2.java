// Stand-in for an androidx.emoji2 class under its shrunk (obfuscated) name, named by the merged class
// emoji/worker/EmojiTask (kind 0, which the app never builds); only the members it touches.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import emoji.worker.EmojiCompatInitializer;

public class c_2 extends b_2.h_2 {
    public c_2(EmojiCompatInitializer.b_2 loader, b_2.h_2 callback, ThreadPoolExecutor executor) {
        throw new UnsupportedOperationException("emoji2 stand-in");
    }

    @Override
    public void a(Throwable error) {
        throw new UnsupportedOperationException("emoji2 stand-in");
    }
}
