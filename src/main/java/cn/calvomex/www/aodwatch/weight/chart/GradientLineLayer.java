/*
 * Draws a range chart whose vertical bars are tinted by value bands. The constructor paints a
 * bitmap of colour bands. computeLines turns each [start, end] value pair into screen coordinates
 * and records flat bars with a solid band colour. drawOverlay and drawMarker mask the band bitmap
 * with the drawn bars, so each bar shows the band colours it crosses. setLinesData and
 * onLayoutChanged must run computeLines before drawing, since both draw methods return early while
 * lineCoords is null.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.chart.ChartRenderer;
import app.chart.RangeChartView;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class GradientLineLayer implements ChartRenderer {

    /**
     * Four floats per point, startX, startY, stopX, stopY, in the layout Canvas.drawLines expects;
     * index i starts at i * 4.
     */
    public float[] lineCoords;
    public float strokeWidth,halfStroke;
    /**
     * Each entry is a [start, end] value pair; computeLines throws IllegalStateException for any
     * other length.
     */
    public float[][] points;
    /**
     * Last index passed to indexListener, so the listener fires only when the marker moves to a
     * new index.
     */
    public int selectedIndex,defaultColor = Color.parseColor("#68D89E");

    public final RangeChartView view;
    /**
     * Band bitmap sized to bounds; it is the destination that each bar is masked against.
     */
    public final Bitmap gradientBitmap;

    /**
     * Keyed by point index; holds the four coordinates of bars whose start and end map to the same
     * y.
     */
    public SparseArray<Float[]> highlightSegments;
    public SparseIntArray segmentColors;

    public final RectF bounds;

    public PorterDuffXfermode overlayMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);

    public GradientLineLayer(final RangeChartView view) {
        this.view = view;
        // Software layers let saveLayer and the DST_ATOP transfer mode composite the bitmaps as
        // intended.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        if (lineCoords != null) {
            strokeWidth = view.getLineItemWidth();
            halfStroke = strokeWidth / 2F;
        }
        bounds = new RectF(view.plotRect);
        bounds.left = 0;
        bounds.right += halfStroke * 2F;
        // The extra height matches the space valueToY leaves below the origin for negative values.
        bounds.bottom += view.verticalGap * 2 / 3F;
        final Paint paint = view.paint;
        gradientBitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(gradientBitmap);
        // Paint each colour band of the value range, or one default band
        if (view.colorRegion != null) {
            float top = bounds.top;
            final float regionTop = bounds.top, regionBottom = bounds.bottom;
            // Bands follow the map's insertion order; each runs from the previous boundary down to
            // the y of its key, starting at the top of bounds.
            for (Float key : view.colorRegion.keySet()) {
                bounds.top = top;
                top = view.valueToY(key);
                bounds.bottom = top;
                Integer color = view.colorRegion.get(key);
                if (color != null) {
                    paint.setColor(color);
                    c.drawRect(bounds,paint);
                }
            }
            // bounds is reused later to size per-draw bitmaps, so its full height must be
            // restored.
            bounds.top = regionTop;
            bounds.bottom = regionBottom;
        } else {
            paint.setColor(defaultColor);
            c.drawRect(bounds,paint);
        }
    }

    @Override
    public void setLabels(String[] labels) {
    }

    @Override
    public void setLinesData(float[][] lines) {
        points = lines;
        // xStep must be current before computeLines, which places each bar at i * xStep.
        view.computeXStep();
        computeLines();
        view.invalidate();
    }

    @Override
    public void onLayoutChanged() {
        computeLines();
    }

    @Override
    public void drawMarker(Canvas c, float x, int i) {
        if (lineCoords == null || lineCoords.length <= i || i < 0) {
            return;
        }
        // Only a touch within one item width of the bar draws the marker.
        if (Math.abs(x) > view.getLineItemWidth()) {
            return;
        }
        if (lineCoords != null && lineCoords.length / 4 > i) {
            int offset = i * 4;
            float startX = lineCoords[offset],startY = lineCoords[offset + 1],stopX = lineCoords[offset + 2],stopY = lineCoords[offset + 3];
            // Both y values still 0 marks a no-data point, which computeLines leaves at its
            // initial y.
            if (!(startY == stopY && startY == 0)) {
                final Paint paint = view.paint;
                paint.setStrokeWidth(view.getLineItemScaleWidth());
                paint.setStrokeCap(Paint.Cap.ROUND);
                if (startY == stopY && segmentColors != null && highlightSegments != null) {
                    int color = segmentColors.get(i, defaultColor);
                    paint.setColor(color);
                    c.drawLine(startX,startY,stopX,stopY,paint);
                } else {
                    // Draw the line on its own bitmap and mask it with the colour bands
                    Bitmap w8 = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
                    Canvas c2 = new Canvas(w8);
                    c2.drawLine(startX,startY,stopX,stopY,paint);
                    int layer = c.saveLayer(0, 0, c.getWidth(), c.getHeight(), paint);
                    c.drawBitmap(gradientBitmap,0,0,view.paint);
                    paint.setXfermode(overlayMode);
                    c.drawBitmap(w8,0,0,view.paint);
                    paint.setXfermode(null);
                    c.restoreToCount(layer);
                }
            }
        }
        if (view.indexListener != null && selectedIndex != i) {
            selectedIndex = i;
            view.indexListener
                    .onIndexSelected(i >= view.xItems.length ? view.xItems.length -1 : i);
        }
    }

    @Override
    public void drawOverlay(Canvas c) {
        if (points == null || lineCoords == null) {
            return;
        }
        Paint paint = view.paint;
        // Same masking as drawMarker, applied to every bar at once with the layout stroke width.
        int layer = c.saveLayer(0, 0, c.getWidth(), c.getHeight(), paint);
        c.drawBitmap(gradientBitmap, 0, 0, view.paint);
        paint.setXfermode(overlayMode);
        paint = view.paint;
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Bitmap w8 = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(w8);
        c2.drawLines(lineCoords,paint);
        c.drawBitmap(w8,0,0,view.paint);
        paint.setXfermode(null);
        paint = view.paint;
        // Flat bars are drawn over the masked result in their single band colour.
        if (highlightSegments != null && segmentColors != null && view.colorRegion != null) {
            for (int i = 0; i < highlightSegments.size(); i++) {
                int index = highlightSegments.keyAt(i);
                Float[] array = highlightSegments.valueAt(i);
                if (array == null || array.length != 4) {
                    // A malformed entry ends the loop, so later highlighted bars are not drawn.
                    break;
                }
                int color = segmentColors.get(index, defaultColor);
                paint.setColor(color);
                c.drawLine(array[0], array[1], array[2], array[3], paint);
            }
        }

        c.restoreToCount(layer);
    }

    /**
     * Maps a value to a y coordinate linearly, for example origin.y 400 and yStep 50 give 300 for
     * value 2. Negative values sit half a vertical gap below the origin. Values at or past
     * yItems.length clamp above the top row; with 5 items, value 7 gives 200 minus half the
     * padding.
     */
    public final float valueToY(float value) {
        if (value < 0) {
            return view.origin.y + view.verticalGap / 2F;
        } else if (value >= view.yItems.length) {
            return view.origin.y - (view.yItems.length - 1) * view.yStep - view.padding / 2F;
        }
        return view.origin.y - value * view.yStep;
    }

    public final void computeLines() {
        if (points == null) {
            return;
        }
        // Rebuilt on every call; the highlight maps are cleared so entries from the previous data
        // set do not linger.
        lineCoords = new float[points.length * 4];
        if (highlightSegments != null) {
            highlightSegments.clear();
        }
        if (segmentColors != null) {
            segmentColors.clear();
        }
        strokeWidth = view.getLineItemWidth();
        halfStroke = strokeWidth / 2F;
        LinkedHashMap<Float,Integer> colorRegion = view.colorRegion;
        float[] pts;
        for (int i = 0; i < points.length; i++) {
            pts = points[i];
            if (pts.length != 2) {
                throw new IllegalStateException();
            }
            float upOrigin = view.plotRect.left + view.xOffset,
                    x = upOrigin + i * view.xStep;
            if (pts[0] < 0 && pts[1] < 0) {
                // No data: place the line off screen
                lineCoords[i * 4] = -10;
                lineCoords[(i * 4) + 2] = -10;
            } else {
                float startY = valueToY(pts[0]),stopY = valueToY(pts[1]);
                lineCoords[i * 4] = x;
                lineCoords[(i * 4) + 2] = x;
                if (startY == stopY) {
                    lineCoords[(i * 4) + 1] = startY;
                    lineCoords[(i * 4) + 3] = stopY;
                    if (colorRegion == null) {
                        continue;
                    }
                    if (highlightSegments == null) {
                        highlightSegments = new SparseArray<>();
                    }
                    if (segmentColors == null) {
                        segmentColors = new SparseIntArray();
                    }
                    highlightSegments.put(i,new Float[] {x,startY,x,stopY});
                    // The bar takes the colour of the first band key, in insertion order, that its
                    // start value exceeds; with no match it keeps defaultColor when drawn.
                    for (Float key : colorRegion.keySet()) {
                        if (pts[0] > key) {
                            Integer color = view.colorRegion.get(key);
                            if (color != null) {
                                segmentColors.put(i, color);
                            }
                            break;
                        }
                    }
                } else {
                    // Ends are pulled inward by half the stroke, so the round caps end on the true
                    // values. For startY 300, stopY 200 and halfStroke 4, the bar runs from 296 to
                    // 204.
                    lineCoords[(i * 4) + 1] = startY > stopY ? startY - halfStroke : startY + halfStroke;
                    lineCoords[(i * 4) + 3] = stopY > startY ? stopY - halfStroke : stopY + halfStroke;
                }
            }
        }
    }
}
