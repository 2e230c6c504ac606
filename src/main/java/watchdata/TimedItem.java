package watchdata;

public interface TimedItem extends Comparable<TimedItem> {
    @Override
    default int compareTo(TimedItem o) {
        // The long difference is cast to int, so keys more than about 2^31 apart can give the
        // wrong sign.
        return (int) (this.getSortKey() - o.getSortKey());
    }

    long getSortKey();
}
