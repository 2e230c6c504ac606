// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import media.UploadCallback;

public final class Lists {
    @SuppressWarnings("unchecked")
    public static <T> T fromBundle(UploadCallback.Key creator, Bundle bundle) {
        return bundle == null ? null : (T) creator.restoreState(bundle);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> fromBundleList(UploadCallback.Key creator, List<Bundle> bundles, List<?> whenMissing) {
        if (bundles == null) {
            return (List<T>) whenMissing;
        }
        List<T> out = new ArrayList<>(bundles.size());
        for (Bundle b : bundles) {
            out.add((T) creator.restoreState(b));
        }
        return out;
    }
}
