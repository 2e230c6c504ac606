// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

import helper.OxygenFields;

public abstract class Score implements BundleStorable {
    public static final BundleStorable.Factory BUNDLE_FACTORY = new OxygenFields();
}
