package extra;

/**
 * The two-byte real-time report 35/28 that WatchDataHandler hands to the listener of key 4.
 */
public class ExtraData {
    /** What the report is about (1: the real-time report 35/28). */
    public final int kind;
    /**
     * Filled in after construction; only kind is fixed.
     */
    public int value0;
    public int value1;

    public ExtraData(int kind) {
        this.kind = kind;
    }
}
