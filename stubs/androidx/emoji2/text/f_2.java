// Stand-in for androidx.emoji2's metadata repository under its shrunk name, as the copied emoji/worker/EmojiMetadata
// reads it: a holds the root metadata table (the app never builds one; it uses no emoji).
package androidx.emoji2.text;

import flatbuf.TableReader;

public class f_2 {
    public TableReader a;
}
