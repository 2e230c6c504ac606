// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package primitives;

import java.util.AbstractList;

public final class IntLists {
    /** A fixed-size List view of an int array. */
    public static class ArrayView extends AbstractList<Integer> {
        private final int[] array;

        public ArrayView(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public Integer set(int index, Integer value) {
            int old = array[index];
            array[index] = value;
            return old;
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
