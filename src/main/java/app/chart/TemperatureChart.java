/*
 * Range chart on a 34–41 axis that keeps the raw integer readings; its line renderer colours each
 * point by the first key the reading exceeds in a descending threshold map built in the
 * constructor.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import java.util.LinkedHashMap;

import cn.calvomex.www.aodwatch.weight.chart.GradientLineLayer;
import cn.calvomex.www.aodwatch.weight.chart.LineSeriesRenderer;

public class TemperatureChart extends RangeChartView {
  /**
   * Scale is (41-34)/4 = 1.75, so 37.5 maps to tick position 2.0.
   */
  public final ValueConverter convertHelper = new ValueConverter(this, 34, 41);

  public static int colorBlue = Color.parseColor("#70b3fe");
  public static int colorGreen = Color.parseColor("#68d89e");
  public static int colorOrange = Color.parseColor("#ffa95a");
  public static int colorRed = Color.parseColor("#fc726e");
  public int[] rawValues;

  public TemperatureChart(Context context) {
    super(context, null, 0, 0);
    yTicks = new float[] {34, 36, 37, 38, 41};
    colorRegion2 = new LinkedHashMap<>();
    Float start = 38f;
    // Chained calls fill colorRegion2 as 38 red, 37.2 orange, 35.9 green and -100 blue, which is
    // also the scan order.
    Float next = ColorRegionUtil.putColorRegion(colorRed, colorRegion2, start, 37.2f);
    Float next2 = ColorRegionUtil.putColorRegion(colorOrange, colorRegion2, next, 35.9f);
    colorRegion2.put(ColorRegionUtil.putColorRegion(colorGreen, colorRegion2, next2, -100f),
        colorBlue);
    setNumberColorRegion(colorRegion2);
  }

  @Override public ValueConverter getConvertHelper() {
    return convertHelper;
  }

  @Override public void setPointValues(int[] values, int digt) {
    // Kept so ColoredRenderer can colour points from the unscaled readings.
    rawValues = values;
    super.setPointValues(values, digt);
  }

  public class ColoredRenderer extends LineSeriesRenderer {

    public ColoredRenderer(RangeChartView chartView) {
      super(chartView);
    }

    @Override public int colorFor(int i) {
      // Without raw readings, or for an index past their end, the parent colour applies.
      if (rawValues != null && rawValues.length > i) {
        final int[] rawValues1 = rawValues;
        LinkedHashMap<Float, Integer> region = colorRegion2;
        if (region == null) {
          return dotColor;
        } else {
          Integer colorId = null;
          // raw values are in tenths of a degree
          final float value = rawValues1[i];
          for (float key : region.keySet()) {
            // Keys are scanned highest first and the test is strict: 372 is 37.2, which is not
            // above 38 or 37.2 but is above 35.9, so it is green.
            if (value / 10f > key) {
              colorId = colorRegion2.get(key);
              if (colorId != null) return colorId;

              // Only the first exceeded key is tried; a missing colour there falls back to
              // dotColor.
              break;
            }
          }
          return dotColor;
        }
      } else {
        return super.colorFor(i);
      }
    }
  }

  public final LinkedHashMap<Float, Integer> colorRegion2;

  @Override public void useLineRenderer() {
    this.renderer = new ColoredRenderer(this);
  }

  @Override public void useDotRenderer() {
    this.renderer = new GradientLineLayer(this);
  }
}
