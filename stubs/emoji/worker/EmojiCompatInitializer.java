// Stand-in for androidx.emoji2's EmojiCompatInitializer as the merged class emoji/worker/EmojiTask names it: its
// shrunk nested loader b_2 (kind 0, which the app never builds). The real EmojiCompatInitializer (in the
// emoji2 library) keeps its loader package-private, so EmojiTask imports this one instead.
package emoji.worker;

import android.content.Context;

public class EmojiCompatInitializer {
    /** The background loader: the context it loads the emoji font for. */
    public static class b_2 {
        public Context a;
    }
}
