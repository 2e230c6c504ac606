/*
 * Stateless int key returning a temperature sample's seconds value, shared as one instance for
 * Comparator.comparingInt sorting.
 */
package health;

import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureRtData;

import java.util.function.ToIntFunction;

public final class TemperatureSecondsKey implements ToIntFunction {
    public static final TemperatureSecondsKey INSTANCE = new TemperatureSecondsKey();
    @Override public int applyAsInt(Object r) { return ((TemperatureRtData) r).seconds; }
}
