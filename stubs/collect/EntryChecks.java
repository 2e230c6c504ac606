// Stand-in for a Guava type that ExoPlayer uses (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package collect;

public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
