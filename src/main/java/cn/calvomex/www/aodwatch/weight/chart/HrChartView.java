/*
 * Configures the shared range chart for heart rate: a value converter over 36 to 200, fixed y-axis
 * ticks, and a colour region map that the base chart uses to colour values by band. The four
 * colours are public statics and are also exposed under names that describe their meaning.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.ColorRegionUtil;
import app.chart.RangeChartView;
import app.chart.ValueConverter;

import java.util.LinkedHashMap;

/**
 * @description 健康心率折线图
 */
public class HrChartView extends RangeChartView {
    public static int blueColor = Color.parseColor("#70b3fe");
    public static int greenColor = Color.parseColor("#68d89e");
    public static int orangeColor = Color.parseColor("#ffa95a");
    public static int redColor = Color.parseColor("#fc726e");
    // The temperature and blood-oxygen screens name the same four legend colours by meaning.
    public static final int COLOR_ABNORMAL = blueColor;
    public static final int COLOR_NORMAL = greenColor;
    public static final int COLOR_MILD = orangeColor;
    public static final int COLOR_DANGER = redColor;

    public final ValueConverter convertHelper;

    public HrChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // The converter's limits match the outer y ticks, 36 and 200.
        convertHelper = new ValueConverter(this, 36, 200);
        yTicks = new float[]{36, 60, 100, 160, 200};
        // LinkedHashMap keeps the bands in insertion order: red, orange, green, blue. Each
        // putColorRegion call returns the key that the next band chains from, and the last
        // returned key is mapped to blue directly.
        final LinkedHashMap<Float, Integer> colorRegionMap = new LinkedHashMap<>();
        Float temp = ColorRegionUtil.putColorRegion(redColor, colorRegionMap, 160f, 100f);
        temp = ColorRegionUtil.putColorRegion(orangeColor, colorRegionMap, temp, 60f);
        temp = ColorRegionUtil.putColorRegion(greenColor, colorRegionMap, temp, -1000f);
        colorRegionMap.put(temp, blueColor);
        setNumberColorRegion(colorRegionMap);
    }

    @NonNull
    @Override
    public ValueConverter getConvertHelper() {
        return convertHelper;
    }
}
