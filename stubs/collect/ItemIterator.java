// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package collect;

import java.util.Iterator;

public interface ItemIterator<E> extends Iterator<E> {
}
