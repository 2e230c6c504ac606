// Stand-in for an ExoPlayer type (under a renamed package) named by the merged class emoji/worker/EmojiTask
// (kinds 1-5 and 8, which the app never builds); only the members it touches.
package summary;

import items.ListItemCallback;
import model.SportSummary;

public interface SummaryListener {
    void onSummary(SportSummary summary);

    void onSummaryWithCallback(SportSummary summary, ListItemCallback callback);

    class Dispatcher {
        public SummaryListener listener;
    }
}
