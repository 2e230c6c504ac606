/*
 * Creates startup components on demand from androidx.startup Initializer classes, running each
 * one's dependencies first and caching every created component by its class. One process-wide
 * instance keeps the application context. A set of classes still being built is passed through the
 * recursion to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.Initializer;

/**
 * Initializes components in dependency order and caches their results.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> initializers;
    public final Map<Class<?>, Object> components;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializers = new HashSet<>();
        this.components = new HashMap<>();
    }

    public static AppInitializer getInstance(Context paramContext) {
        // Double-checked locking on the volatile field; the first caller's context wins and later
        // contexts are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(paramContext);
                }
            }
        }
        return instance;
    }

    /**
     * @param component 要运行的 Initializer 的 Class
     * @param initializing 正在初始化的组件，用于检测循环依赖
     * @param <T> 结果类型
     * @return 结果
     */
    public <T> T doInitialize(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        Object result;
        // getInstance uses the same static lock, and the recursive dependency calls re-enter it,
        // which Java's reentrant monitors allow.
        synchronized (lock) {
            boolean tracing = Trace.isEnabled();
            try {
                if (tracing) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A class already in progress means a cycle. For example, if A depends on B and B
                // on A, building A then B reaches A again and throws IllegalStateException. Each
                // enclosing level wraps that error, so the caller sees a CodecException around a
                // CodecException.
                if (initializing.contains(component)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{component.getName()}));
                } else if (!components.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // Requires a no-argument constructor; any failure here, in dependencies()
                        // or in create is wrapped in CodecException.
                        Initializer<?> initializer = (Initializer) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!components.containsKey(dependency)) {
                                    doInitialize(dependency, initializing);
                                }
                            }
                        }
                        result = initializer.create(appContext);
                        // The class leaves the in-progress set and is cached only after create
                        // returns, so a failed component is never cached.
                        initializing.remove(component);
                        components.put(component, result);
                    } catch (Throwable throwable) {
                        throw new CodecException(throwable);
                    }
                } else {
                    result = components.get(component);
                }
            } finally {
                Trace.endSection();
            }
            // noinspection unchecked
            return (T) result;
        }
    }
}
