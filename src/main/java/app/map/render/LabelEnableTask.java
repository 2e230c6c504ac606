/*
 * A Runnable that turns map label display on or off through the native engine. It reads the engine
 * instance only when run, and it prints any exception instead of throwing it.
 */
package app.map.render;

import com.autonavi.base.ae.gmap.GLMapEngine;

public final class LabelEnableTask implements Runnable {
    public final GLMap map;
    public final boolean enabled;

    public LabelEnableTask(GLMap map, boolean enabled) {
        this.map = map;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        try {
            GLMapEngine engine = this.map.engine;
            boolean enabled = this.enabled;
            long instance = engine.b;
            // 本地引擎实例为 0 时不调用
            if (instance != 0L) {
                GLMapEngine.nativeSetLabelEnable(1, instance, enabled);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
