// Stand-in for an ExoPlayer type (under a renamed package) named by the merged class emoji/worker/EmojiTask
// (kinds 1-5 and 8, which the app never builds); only the members it touches.
package runner;

import items.ListItemCallback;
import model.SportSummary;

public interface TaskRunner {
    void prepare(SportSummary summary);

    void run(SportSummary summary, ListItemCallback callback);

    /** Takes a task's result with the time it was produced (app/devicesettings/SettingsResultRunnable kind 1). */
    void deliver(Object result, long time);

    class TaskHolder {
        public TaskRunner runner;
    }
}
