/*
 * Displays workout heart rate on the shared range chart: values map onto 36 to 170 with fixed
 * ticks, and both renderer choices are replaced by an area renderer. The chart is display-only,
 * because touches are not consumed and no indicator is drawn. The x step follows the number of
 * data points once pointData is set, and falls back to the label count otherwise.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.RangeChartView;
import app.chart.ValueConverter;

/**
 * @description 运动心率图表
 */
public class SportHeartChartView extends RangeChartView {
    public float[] rangeBounds = new float[]{36, 60, 100, 160, 170};

    public final ValueConverter convertHelper;

    public SportHeartChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        convertHelper = new ValueConverter(this, 36, 170);
        // yTicks and rangeBounds refer to the same array, so changing an element through either
        // field changes both.
        yTicks = rangeBounds;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines every touch, so the chart never tracks a touch position.
        return false;
    }

    @NonNull
    @Override
    public ValueConverter getConvertHelper() {
        return convertHelper;
    }

    @Override
    public void useLineRenderer() {
        renderer = new AreaSeriesRenderer(this);
    }

    @Override
    public void useDotRenderer() {
        this.renderer = new AreaSeriesRenderer(this);
    }

    @Override
    public void drawIndicator(Canvas canvas) {

    }

    @Override
    public void computeXStep() {
        if (pointData != null) {
            // Example: a 600 px plot, xOffset 10 and 59 points give 580 / 58 = 10 px; a single
            // point leaves xStep unchanged.
            if (pointData.length > 1) xStep = (plotRect.width() - (xOffset * 2)) / (pointData.length - 1);
            return;
        }
        if (xItems.length == 0) return;
        if (xItems.length == 1) { xStep = 0; return; }
        xStep = (plotRect.width() - (xOffset * 2)) / (xItems.length - 1);
    }

}
