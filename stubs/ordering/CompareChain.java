// Stand-in for a third-party type (under a renamed package) named by the merged class app/watch/update/TaskComparator
// (kinds 2-5, which the app never uses); only the members it touches.
package ordering;

/** Compares field by field: the first pair that differs gives the result. */
public final class CompareChain {
    public static final CompareChain START = new CompareChain(0);
    private final int result;

    private CompareChain(int result) {
        this.result = result;
    }

    public CompareChain compare(int left, int right) {
        return result != 0 ? this : new CompareChain(Integer.compare(left, right));
    }

    public <T extends Comparable<T>> CompareChain compareRef(T left, T right) {
        return result != 0 ? this : new CompareChain(left.compareTo(right));
    }

    public int result() {
        return result;
    }
}
