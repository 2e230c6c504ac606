// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package audio;

import metadata.Filter;

public final class KeyCodes {
    /** Lets no frame through. */
    public static final Filter.Listener FILTER = (majorVersion, id0, id1, id2, id3) -> false;
}
