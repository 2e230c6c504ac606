/*
 * Wraps one entry of a flatbuffer-encoded emoji metadata list, where source.a is the list table
 * and index selects the entry. getTable positions a per-thread ItemReader at that entry, and each
 * getter then reads one field through its vtable slot. A slot offset of 0 means the field is
 * absent, and the getters return 0 for it. toString combines the id and code-point getters.
 */
package emoji.worker;

import java.nio.ByteBuffer;

import flatbuf.ItemReader;
import flatbuf.TableReader;

/**
 * 表情:只包含数据源和下标
 */
public class EmojiMetadata {
  public final androidx.emoji2.text.f_2 source;
  public final int index;
  public volatile int cursor = 0;
  /**
   * One reader per thread keeps concurrent callers from moving each other's position. Each
   * getTable call resets it, so a reader obtained from getTable is valid only until the next
   * getTable call on the same thread.
   */
  public static final ThreadLocal<ItemReader> readerCache = new ThreadLocal<>();

  public EmojiMetadata(androidx.emoji2.text.f_2 source, int index) {
    this.source = source;
    this.index = index;
  }

  /**
   * @return emoji id
   */
  public int getId() {
    TableReader table = this.getTable();
    // Slot 4 holds the id as an int at table.position plus the slot offset.
    int field = table.offset(4);
    return field != 0 ? table.buffer.getInt(field + table.position) : 0;
  }

  /**
   * @return the number of code points in this emoji.
   */
  public int getCodepointCount() {
    TableReader table = this.getTable();
    int field = table.offset(16);
    int count;
    if (field != 0) {
      int vector = field + table.position;
      // The int stored at the field is a relative offset to the vector, whose first int is its
      // length. For example, with vector at 100 holding 20, the vector starts at 120, the count is
      // read at 120 and the elements begin at 124.
      int start = table.buffer.getInt(vector) + vector;
      count = table.buffer.getInt(start);
    } else {
      count = 0;
    }
    return count;
  }

  /**
   * Get the code point at index from the emoji.
   */
  public int getCodepoint(int index) {
    TableReader table = this.getTable();
    int field = table.offset(16);
    int codepoint;
    if (field != 0) {
      ByteBuffer buffer = table.buffer;
      int vector = field + table.position;
      // Element i sits four bytes per int after the length word: index 2 of a vector starting at
      // 120 is read at 120 + 4 + 8 = 132.
      codepoint = buffer.getInt(index * 4 + (buffer.getInt(vector) + vector + 4));
    } else {
      codepoint = 0;
    }
    return codepoint;
  }

  /**
   * The height of the rendered emoji in pixels when using the default paint size.
   */
  public short getShortValue() {
    TableReader table = this.getTable();
    // Slot 14 holds a short; EmojiSpan divides by it to scale the emoji to the font.
    int field = table.offset(14);
    return field != 0 ? table.buffer.getShort(field + table.position) : (short) 0;
  }

  /** Gets the thread local copy of the table of the data source, constructing it if necessary. */
  public final ItemReader getTable() {
    ThreadLocal<ItemReader> readerCache = EmojiMetadata.readerCache;
    ItemReader reader = readerCache.get();
    if (reader == null) {
      reader = new ItemReader();
      readerCache.set(reader);
    }
    TableReader table = source.a;
    int index = this.index;
    int field = table.offset(6);
    // When the list field is absent, the reader is not reset and keeps whatever entry it last
    // pointed at on this thread.
    if (field != 0) {
      int vector = field + table.position;
      // Each list element is a relative offset to its entry table, so the reader is reset to the
      // element's address plus the stored value.
      int item = index * 4 + (table.buffer.getInt(vector) + vector + 4);
      reader.reset(table.buffer.getInt(item) + item, table.buffer);
    }

    return reader;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(", id:");
    builder.append(Integer.toHexString(getId()));
    builder.append(", codepoints:");
    int count = getCodepointCount();
    // Code points are appended in hex, each followed by a space.
    for (int i = 0; i < count; i++) {
      builder.append(Integer.toHexString(getCodepoint(i)));
      builder.append(" ");
    }
    return builder.toString();
  }
}
