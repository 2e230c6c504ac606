/*
 * Maps a value linearly to a tick position from 0 at min to 4 at max; values below range give -1
 * and values above it give the chart's yItems length.
 */
package app.chart;

public class ValueConverter {
  public final RangeChartView chart;
  public final float scale;
  public final int min;
  public final int max;
  public ValueConverter(RangeChartView chart, int min, int max) {
    this.chart = chart;
    this.min = min;
    this.max = max;
    scale = (max - min) / 4f;
  }

  public final float toPosition(float value) {
    if (value < min) {
      return -1f;
    } else if (value > max) {
      return chart.yItems.length;
    } else {
      return (value - min) / scale;
    }
  }
}
