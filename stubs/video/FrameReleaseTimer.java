// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package video;

import android.view.Display;

public class FrameReleaseTimer {
    public long refreshPeriodNs;
    public long releaseOffsetNs;

    public static class DisplayWatcher {
        public interface Listener {
            void updateReleaseTimeFromDisplay(Display display);
        }
    }
}
