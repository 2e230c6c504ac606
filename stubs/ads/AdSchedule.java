// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package ads;

import creators.GroupFactory;
import player.BundleStorable;

public class AdSchedule implements BundleStorable {
    public AdSchedule(Object adsId, Group[] groups, long contentResumeOffsetUs, long contentDurationUs, int removedGroupCount) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static String keyFor(int field) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class Group implements BundleStorable {
        public static final BundleStorable.Factory FACTORY = new GroupFactory();
    }
}
