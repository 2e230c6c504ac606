// Stand-in for the FlatBuffers Table that androidx.emoji2 bundles (its emoji metadata reader), under the name the
// copied emoji/worker/EmojiMetadata and EmojiSpan use: a table at a position in a little-endian buffer.
package flatbuf;

import java.nio.ByteBuffer;

public class TableReader {
    public ByteBuffer buffer;
    public int position;
    private int vtable;
    private int vtableSize;

    /** Points this reader at the table that starts at position in buffer. */
    public void reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        if (buffer == null) {
            this.vtable = 0;
            this.vtableSize = 0;
        } else {
            this.vtable = position - buffer.getInt(position);
            this.vtableSize = buffer.getShort(vtable);
        }
    }

    /** Where the field whose vtable entry is at vtableOffset lies, from the table's start; 0 when absent. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
