// Stand-in for an ExoPlayer type (under a renamed package) named by the merged class emoji/worker/EmojiTask
// (kinds 1-5 and 8, which the app never builds); only the members it touches.
package runner;

import items.ListItemCallback;
import model.SportSummary;

public interface TaskRunner {
    void prepare(SportSummary summary);

    void run(SportSummary summary, ListItemCallback callback);

    class TaskHolder {
        public TaskRunner runner;
    }
}
