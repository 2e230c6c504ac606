/*
 * Creates threads that all share one fixed name and daemon setting.
 */
package util.threads;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple ThreadFactory that creates named threads.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    @Override
    public final Thread newThread(Runnable r) {
        final String name = this.name;
        boolean daemon = this.daemon;
        // Throws when name is null, before any thread is created.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }

    public NamedThreadFactory(String name, boolean daemon) {

        this.name = name;
        this.daemon = daemon;
    }
}
