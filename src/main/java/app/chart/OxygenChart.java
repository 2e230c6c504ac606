/*
 * Range chart on an 89–100 axis with five ticks; its constructor builds a threshold-to-colour map
 * and hands it to the base view.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import java.util.LinkedHashMap;

public class OxygenChart extends RangeChartView {
  /**
   * Scale is (100-89)/4 = 2.75 per tick step, so 94.5 maps to position 2.0.
   */
  public final ValueConverter convertHelper = new ValueConverter(this, 89, 100);
  public static int colorBlue = Color.parseColor("#70b3fe");
  public static int colorGreen = Color.parseColor("#68d89e");
  public static int colorOrange = Color.parseColor("#ffa95a");
  public static int colorRed = Color.parseColor("#fc726e");

  public OxygenChart(Context context) {
    super(context, null, 0, 0);
    yTicks = new float[] {89, 90, 94, 98, 100};
    final LinkedHashMap<Float, Integer> colorRegion = new LinkedHashMap<>();
    Float start = 98f;
    // Each call stores a colour under its key and returns the next key, giving 98 blue, 93 green,
    // 89 orange, then -100 red in insertion order.
    Float next = ColorRegionUtil.putColorRegion(colorBlue, colorRegion, start, 93f);
    Float next2 = ColorRegionUtil.putColorRegion(colorGreen, colorRegion, next, 89f);
    colorRegion.put(ColorRegionUtil.putColorRegion(colorOrange, colorRegion, next2, -100f),
        colorRed);
    setNumberColorRegion(colorRegion);
  }

  @Override public ValueConverter getConvertHelper() {
    return convertHelper;
  }
}
