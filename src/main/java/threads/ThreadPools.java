package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared worker pool for watch transfers (updates, dial installs, A-GPS files). */
public final class ThreadPools {
    private static final ThreadPools INSTANCE = new ThreadPools();
    private ExecutorService executor;

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        return INSTANCE;
    }

    /** The pool; after {@link #shutdown()} a new one is started for the next work. */
    public synchronized ExecutorService getExecutor() {
        // A shut-down pool takes no work, so a new pool replaces it. synchronized keeps two
        // callers from each creating one.
        if (executor == null || executor.isShutdown()) {
            // A cached pool creates threads as needed and ends idle ones, so any number of
            // transfers can run at once.
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /** Stops the pool's idle threads and lets running work finish. */
    public synchronized void shutdown() {
        // Before the first getExecutor() there is no pool, so there is nothing to stop.
        if (executor != null) {
            executor.shutdown();
        }
    }
}
