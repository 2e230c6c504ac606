/*
 * A scrollable chart view that draws its horizontal grid lines and y-axis labels at fixed tick
 * values. Those ticks are mapped to pixels through a ValueConverter, fetched lazily from
 * getConvertHelper and cached in the converter field. When no converter exists, the base class
 * grid and labels are drawn instead. Marker, overlay and series drawing go to whichever
 * ChartRenderer is installed. Setters turn raw readings and color thresholds into
 * converter-relative positions before passing them on.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.LinkedHashMap;
import java.util.Random;

import cn.calvomex.www.aodwatch.weight.chart.GradientLineLayer;
import cn.calvomex.www.aodwatch.weight.chart.LineSeriesRenderer;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;

public class RangeChartView extends ScrollableChartView {
  public String unit;
  /**
   * Tick values are in data units, and both drawGrid and drawYLabels iterate this same array, so
   * each grid line gets a matching label.
   */
  public float[] yTicks = new float[] {40, 60, 100, 160, 200};
  public LinkedHashMap<Float, Integer> numberColorRegion, colorRegion;
  public ChartRenderer renderer;
  public float[] pointData;
  public float smallItemWidth = dp(6);
  public float largeItemWidth = dp(4);

  public RangeChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public RangeChartView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void drawGrid(Canvas canvas) {
    if (converter == null) {
      converter = getConvertHelper();
    }
    if (converter == null) {
      super.drawGrid(canvas);
    } else {
      paint.setStrokeWidth(1);
      paint.setColor(gridColor);
      paint.setPathEffect(gridDashEffect);
      for (float tick : yTicks) {
        // The tick's offset from converter.min is divided by scale and multiplied by yStep; for
        // example min 40, scale 20, yStep 50 puts tick 100 at 150 px above plotRect.bottom.
        final float y = (tick - converter.min) / converter.scale * yStep;
        canvas.drawLine(plotRect.left, plotRect.bottom - y, plotRect.right, plotRect.bottom - y,
            paint);
      }
      paint.setPathEffect(null);
    }
  }

  @Override public void drawForeground(Canvas canvas) {
    if (renderer != null) {
      renderer.drawOverlay(canvas);
    }
  }

  public float getLineItemScaleWidth() {
    // Dense charts with more than 20 x items use the narrower width, giving 4 × 1.8 = 7.2 dp
    // instead of 6 × 1.5 = 9 dp.
    float r = xItems.length > 20 ? largeItemWidth * 1.8f : smallItemWidth * 1.5f;
    return r;
  }

  public float getLineItemWidth() {
    float r = xItems.length > 20 ? largeItemWidth : smallItemWidth;
    return r;
  }

  public String getUnit() {
    return unit;
  }

  /**
   * Returning null here makes drawGrid, drawYLabels and the setters fall back or do nothing unless
   * a subclass supplies a converter.
   */
  public ValueConverter getConvertHelper() {
    return null;
  }

  public ValueConverter converter;

  @Override public void drawYLabels(Canvas canvas) {
    if (converter == null) {
      converter = getConvertHelper();
    }
    if (converter == null) {
      super.drawYLabels(canvas);
    } else {
      paint.setTextSize(textSize);
      paint.setColor(textColor);
      for (float tick : yTicks) {
        final float y = (tick - converter.min) / converter.scale * yStep;
        // The label is truncated to an int, so a tick of 40.5 would read "40".
        String value = String.valueOf((int) tick);
        final float textW = paint.measureText(value);
        // The x coordinate is moved left by the text width plus padding so the label sits outside
        // the plot area.
        drawTextCentered(value, plotRect.left - padding - textW, plotRect.bottom - y, canvas,
            paint);
      }
    }
  }

  @Override public void onXItemsChanged(String[] xItems) {
    if (renderer != null) {
      renderer.setLabels(xItems);
    }
  }

  @Override public void drawXItem(Canvas canvas, float startX, int index) {
    if (renderer != null) {
      renderer.drawMarker(canvas, startX, index);
    }
  }

  public void setPointValues(int[] values, int digt) {
    // A new line renderer is always installed here, replacing any dot renderer chosen earlier.
    useLineRenderer();
    if (converter == null) {
      converter = getConvertHelper();
    }
    if (converter != null) {
      if (values == null) {
        converter.chart.setPointViewData(null);
      } else {
        // A zero divisor is treated as 1; otherwise a reading of 365 with digt 10 becomes 36.5
        // before conversion.
        if (digt == 0) {
          digt = 1;
        }
        float[] points = new float[values.length];
        for (int i = 0; i < values.length; i++) {
          points[i] = converter.toPosition((float) values[i] / digt);
        }
        converter.chart.setPointViewData(points);
      }
    }
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (renderer != null) {
      renderer.onLayoutChanged();
    } else if (isInEditMode() && renderer == null) {
      // Random preview data for the layout editor
      LineSeriesRenderer linesRenderer = new LineSeriesRenderer(this);
      int len = this.xItems.length;
      float[] data = new float[len];
      Random rd = new Random();
      for (int i = 0; i < len; i++) {
        // The first five preview points are zero, and the rest fall in [0, yItems.length − 1);
        // nextInt needs yItems to have at least two entries.
        if (i < 5) {
          data[i] = 0;
        } else {
          float num = rd.nextInt(yItems.length - 1);
          data[i] = num + rd.nextFloat();
        }
      }
      linesRenderer.values = data;
      linesRenderer.view.requestLayout();
      linesRenderer.rebuildPoints();
      linesRenderer.view.invalidate();
      this.renderer = linesRenderer;
    }
  }

  public void useLineRenderer() {
    this.renderer = new LineSeriesRenderer(this);
  }

  public void useDotRenderer() {
    this.renderer = new GradientLineLayer(this);
  }

  public void setColorRegion(LinkedHashMap<Float, Integer> colorRegion) {
    this.colorRegion = colorRegion;
  }

  public void setLinesViewData(float[][] values) {
    if (renderer != null) {
      renderer.setLinesData(values);
    }
  }

  public void setNumberColorRegion(LinkedHashMap<Float, Integer> region) {
    if (converter == null) {
      converter = getConvertHelper();
    }
    if (converter == null) {
      return;
    }
    this.numberColorRegion = region;
    final LinkedHashMap<Float, Integer> region2 = new LinkedHashMap<>(region.size());
    for (float key : region.keySet()) {
      // Keys are normalized into step units; for example key 100 with min 40 and scale 20 becomes
      // 3.0, and LinkedHashMap keeps the caller's order.
      final float newKey = (key - converter.min) / converter.scale;
      region2.put(newKey, region.get(key));
    }
    setColorRegion(region2);
  }

  public void setPointViewData(float[] pointData) {
    this.pointData = pointData;
    // Data is stored even when no renderer exists, but it is only forwarded to a renderer present
    // at this call.
    if (renderer != null) renderer.setPointData(pointData);
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
