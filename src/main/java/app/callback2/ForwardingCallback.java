package app.callback2;

/**
 * A menu row of the avatar sheet: runs its pick action (index 0 camera, 1 album).
 */
public final class ForwardingCallback implements TaskHost.TaskListener {
    public final CameraPickAction action;
    public final int index;

    public ForwardingCallback(CameraPickAction action, int index) {
        this.action = action;
        this.index = index;
    }

    /**
     * Each tap starts a fresh pick with its own one-shot result registration.
     */
    @Override
    public void onTaskClick(TaskHost host) {
        action.run();
    }
}
