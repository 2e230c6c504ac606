package watchdata;

public interface TimedItem extends Comparable<TimedItem> {
    @Override
    default int compareTo(TimedItem o) {
        // The keys are compared as longs, so keys of any distance apart give the
        // right sign.
        return Long.compare(this.getSortKey(), o.getSortKey());
    }

    long getSortKey();
}
