package chart;

import java.util.function.IntConsumer;

import anim.NumberAnimator;

/**
 * Chart value callbacks of the health cards.
 */
public final class ChartView {
    private ChartView() {
    }

    /**
     * Gets the value a card shows while it counts up (NumberAnimator hands whole or decimal steps).
     */
    public interface ValueListener extends IntConsumer, NumberAnimator.OnProgressListener {
        void onChartValue(float value);

        @Override
        default void accept(int value) {
            // Whole steps become floats, so 72 arrives as 72.0f.
            onChartValue(value);
        }

        @Override
        default void onProgress(float value) {
            // Both paths end in onChartValue, so an implementation writes only one method.
            onChartValue(value);
        }
    }
}
