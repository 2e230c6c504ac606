// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package collect;

import java.util.NoSuchElementException;

public final class ItemList {
    public static final ItemIterator<Object> EMPTY_ITERATOR = new ItemIterator<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };
}
