/*
 * Line-only counterpart of the area renderer. It maps series values to points in the host view,
 * caches a flat segment array and strokes it as a polyline. At the selected x slot it draws a dot
 * colored by value range and reports index changes. setPointData and onLayoutChanged both rebuild
 * the cache; drawOverlay and drawMarker only read it, so what they show reflects the last rebuild.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import app.chart.ChartRenderer;
import app.chart.RangeChartView;

import java.util.Set;

/**
 * 折线绘制器 Renderer for Line Series
 */
public class LineSeriesRenderer implements ChartRenderer {
    public float[] values;
    public PointF[] points;
    public float[] linePoints;//折线段的点数据
    public final RangeChartView view;

    public LineSeriesRenderer(RangeChartView view) {
        this.view = view;

        halfWidth = view.padding / 2f;
    }


    public float baseY = 0;
    public float halfWidth;

    @Override
    public void setPointData(float[] values) {
        this.values = values;
        view.computeXStep();
        rebuildPoints();
        view.invalidate();
    }

    @Override
    public void onLayoutChanged() {
        rebuildPoints();
    }

    @Override
    public void drawMarker(Canvas canvas, float moved, int index) {
        if (points == null || points.length <= index || index < 0) {
            return;
        }
        if (Math.abs(moved) > halfWidth) {
            return;
        }
        PointF point = points[index];
        // Points for negative values sit exactly on baseY, which this strict comparison excludes,
        // so they get no dot.
        if (point.y < baseY) {
            view.paint.setColor(colorFor(index));
            canvas.drawCircle(point.x, point.y, 5 + view.padding / 2f, view.paint);
        }
        if (view.indexListener != null) {
            // The listener hears each index once per change, with indexes past the last X label
            // reported as the last.
            if (lastIndex != index) {
                lastIndex = index;
                view.indexListener.onIndexSelected(index >= view.xItems.length ? view.xItems.length - 1 : index);
            }
        }
    }

    @Override
    public void setLabels(String[] labels) {
        // Only checks the length when labels are set; rebuildPoints builds points for the
        // shorter of values and xItems.
        if (values != null) {
            //values长度和labels不一致时丢弃数据
            if (values.length != labels.length) {
                values = null;
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (values != null && points != null) {
            view.paint.setColor(lineColor);
            view.paint.setStrokeWidth(2);
            canvas.drawLines(linePoints, view.paint);
        }
    }

    public int lineColor = Color.parseColor("#380ea385");
    public int dotColor = Color.parseColor("#68d89e");
    public int lastIndex = -1;

    /**
     * Returns dotColor when no ranges or no values are set. Otherwise it returns the color of the
     * first key, in the map's iteration order, that the value strictly exceeds, and a null mapping
     * falls back to dotColor. index must lie within values.
     */
    public int colorFor(int index) {
        if (view.colorRegion == null || values == null) {
            return dotColor;
        }
        int result = dotColor;
        float value = values[index];
        Set<Float> topValues = view.colorRegion.keySet();
        for (float topValue : topValues) {
            if (value > topValue) {
                Integer newColor = view.colorRegion.get(topValue);
                if (newColor != null) {
                    result = newColor;
                }
                break;
            }
        }
        return result;
    }

    public final void rebuildPoints() {
        baseY = view.origin.y + view.verticalGap / 2f;
        if (values == null) {
            points = null;
            linePoints = null;
            return;
        }
        // Capping by both lengths fills every entry with a point, which the segment loop below
        // relies on when it reads points without null checks.
        points = new PointF[Math.min(view.xItems.length, values.length)];
        //计算绘制用的线段的数组（格式[x1,y1,x2,y2,x1,y1,x2,y2]）
        linePoints = new float[Math.max(0, points.length * 4 - 2)];
        for (int i = 0; i < points.length; i++) {
            //计算每一个点的坐标
            float value = values[i];
            float y;
            // Values at or above the y item count are pinned half a padding above the top grid
            // level. For example, with 5 items a value of 9 lands at origin.y - 4 * yStep -
            // padding / 2.
            if (value < 0) {
                //数据小于0，所以也在基准线上画点
                y = baseY;
            } else if (value >= view.yItems.length) {
                //超过最高档数据的部分与最高档齐平
                y = view.origin.y - (view.yItems.length - 1) * view.yStep - view.padding / 2f;
            } else {
                y = view.valueToY(value);
            }
            float x = view.plotRect.left + view.xOffset + i * view.xStep;
            //生成点
            points[i] = new PointF(x, y);
        }
        //生成线段
        int last = points.length - 1;
        int start = 0;
        // Each point writes its own pair and, unless it is last, the next point's pair, so n
        // points fill exactly 4 * n - 2 floats. Two points give x0 y0 x1 y1 x1 y1.
        for (int i = 0; i < points.length; i++) {
            PointF point = points[i];
            linePoints[start++] = point.x;
            linePoints[start++] = point.y;
            if (i != last) {
                //记录下一个点数据
                PointF nextPoint = points[i + 1];
                linePoints[start++] = nextPoint.x;
                linePoints[start++] = nextPoint.y;
            }
        }
    }
}
