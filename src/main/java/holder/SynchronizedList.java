package holder;

/**
 * Holds what the watch view model's time-sync step sends: the moment to set ({@link #value}) and
 * whether the watch shows a 24-hour clock. {@link #kind} is the slot number the caller gives.
 */
public class SynchronizedList {
    /**
     * Fixed at construction; value and use24Hour are set afterwards.
     */
    public final int kind;
    public Object value;
    public boolean use24Hour;

    public SynchronizedList(int kind) {
        this.kind = kind;
    }
}
