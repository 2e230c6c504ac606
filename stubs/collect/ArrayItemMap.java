// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ArrayItemMap {
    /** A read-only map of the first size key/value pairs, stored alternately in keysAndValues. */
    public static Map<Object, Object> create(int size, Object[] keysAndValues) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // Nulls and repeated keys pass; Guava's throws.
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
