// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package collect;

public final class ItemCollection {
    public static final class Builder {
        /** A capacity of at least minCapacity, growing by half again plus one. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
