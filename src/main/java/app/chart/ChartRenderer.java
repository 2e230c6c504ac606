/*
 * Renderer contract: labels, per-index markers and the overlay must be implemented, while the data
 * setters throw IllegalStateException unless overridden and layout changes are ignored by default.
 */
package app.chart;

import android.graphics.Canvas;

public interface ChartRenderer {
  void setLabels(String[] xItems);

  void drawMarker(Canvas canvas, float startX, int index);

  default void setPointData(float[] pointData) {
    throw new IllegalStateException();
  }

  default void setLinesData(float[][] data) {
    throw new IllegalStateException();
  }

  default void onLayoutChanged() {

  }

  void drawOverlay(Canvas canvas);
}
