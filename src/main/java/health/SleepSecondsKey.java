/*
 * Stateless int key returning a sleep sample's seconds value, shared as one instance for
 * Comparator.comparingInt.
 */
package health;

import cn.calvomex.watchmvm.device.data.health.sleep.SleepRtData;

import java.util.function.ToIntFunction;

public final class SleepSecondsKey implements ToIntFunction {
    public static final SleepSecondsKey INSTANCE = new SleepSecondsKey();
    @Override public int applyAsInt(Object r) { return ((SleepRtData) r).seconds; }
}
