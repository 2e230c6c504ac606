package task;

import java.util.concurrent.Executor;

import threads.ThreadPools;

/** Runs tasks on the app's shared worker pool ({@link ThreadPools}). */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor DEFAULT = new TaskExecutor();

    @Override
    public void execute(Runnable command) {
        // The pool is fetched on every call, so work still runs after shutdown() because
        // getExecutor() starts a new pool.
        ThreadPools.getInstance().getExecutor().execute(command);
    }
}
