// Stand-in for the emoji metadata item table of androidx.emoji2 (a FlatBuffers table, see TableReader), under the
// name the copied emoji/worker/EmojiMetadata uses.
package flatbuf;

/**
 * Declares no field accessors, unlike androidx.emoji2's MetadataItem.
 */
public class ItemReader extends TableReader {
}
