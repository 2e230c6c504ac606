/*
 * Turns an array of series values into screen points for a host chart view. It draws a
 * gradient-filled area under those points, a polyline on top, and a colored dot with an index
 * callback at the selected x slot. setPointData and onLayoutChanged both lead into rebuildPoints,
 * which caches the points, the segment array and the fill path. drawOverlay and drawMarker only
 * read that cache. The paint belongs to the view, so each draw step sets its own color, shader and
 * stroke.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import app.chart.ChartRenderer;
import app.chart.RangeChartView;

public class AreaSeriesRenderer implements ChartRenderer {
    public float[] values;
    public PointF[] points;
    public float[] linePoints;//折线段的点数据
    public final RangeChartView view;
    /**
     * Built once from the plot rectangle's top and bottom as they are at construction. The two
     * parsed colors share their RGB part and differ only in alpha, so the fill fades vertically.
     */
    public final Shader gradient;

    public AreaSeriesRenderer(RangeChartView view) {
        this.view = view;

        halfWidth = view.padding / 2f;
        int startColor = Color.parseColor("#FFFC726E");
        int endColor = Color.parseColor("#00FC726E");
        gradient = new LinearGradient(0, view.plotRect.top, 0, view.plotRect.bottom, startColor,
                endColor, Shader.TileMode.CLAMP);
    }

    public float baseY = 0;
    public float halfWidth;

    @Override
    public void setPointData(float[] values) {
        this.values = values;
        // The x step is refreshed before rebuildPoints because every point's x is derived from it.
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
        // moved is the offset from the nearest x slot. Beyond half the padding the indicator sits
        // between slots, so neither a dot nor a callback is produced.
        if (Math.abs(moved) > halfWidth) {
            return;
        }
        PointF point = points[index];
        // Screen y grows downward, so only points above baseY get a dot. Negative values are
        // placed exactly on baseY and are skipped.
        if (point.y < baseY) {
            //按数据所在区间选取指示点颜色
            int color = dotColor;
            if (view.colorRegion != null && values != null) {
                float value = values[index];
                // Takes the color of the first key, in the map's iteration order, that the value
                // exceeds. A null mapping keeps dotColor but still ends the search.
                for (Float topValue : view.colorRegion.keySet()) {
                    if (value > topValue) {
                        Integer newColor = view.colorRegion.get(topValue);
                        if (newColor != null) {
                            color = newColor;
                        }
                        break;
                    }
                }
            }
            view.paint.setColor(color);
            canvas.drawCircle(point.x, point.y, 5 + view.padding / 2f, view.paint);
        }
        if (view.indexListener != null) {
            // Fires only when the index changes. An index past the last X label is reported as the
            // last one.
            if (lastIndex != index) {
                lastIndex = index;
                view.indexListener.onIndexSelected(index >= view.xItems.length ? view.xItems.length - 1 : index);
            }
        }
    }

    @Override
    public void setLabels(String[] labels) {
        if (values != null) {
            //values长度和labels不一致时丢弃数据
            if (values.length != labels.length) {
                // Only values is cleared and points stay until the next rebuild, but drawOverlay
                // checks values first, so the series disappears at once.
                values = null;
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (values != null && points != null) {
            view.paint.setShader(gradient);
            canvas.drawPath(path, view.paint);
            // The shader is removed before the line pass; otherwise the shared paint would stroke
            // the polyline with the gradient too.
            view.paint.setShader(null);
            view.paint.setColor(lineColor);
            view.paint.setStrokeWidth(2);
            canvas.drawLines(linePoints, view.paint);
        }
    }

    public int lineColor = Color.parseColor("#f72954");
    public int dotColor = Color.parseColor("#68d89e");
    public Path path = new Path();
    public int lastIndex = -1;

    public final void rebuildPoints() {
        baseY = view.origin.y + view.verticalGap / 2f;
        if (values == null) {
            points = null;
            linePoints = null;
            return;
        }
        // With no values, points.length * 4 - 2 would be negative, so the size is held at zero.
        points = new PointF[values.length];
        //计算绘制用的线段的数组（格式[x1,y1,x2,y2,x1,y1,x2,y2]）
        linePoints = new float[Math.max(0, points.length * 4 - 2)];
        for (int i = 0; i < values.length; i++) {
            //计算每一个点的坐标

            if (points.length > i) {
                float y;
                float value = values[i];
                // Worked example: with five y items, a value of 7 is pinned to the top grid level,
                // origin.y - 4 * yStep, raised a further half padding. Values from 0 up to but not
                // including 5 go through valueToY.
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

                points[i] = new PointF(x, y);
            }


        }
        //生成线段
        int last = points.length - 1;
        // For three points the array holds 4 * 3 - 2 = 10 floats, written as p0 p1, p1 p2, then p2
        // alone, giving two full segments for drawLines.
        int start = 0;
        for (int i = 0; i < points.length; i++) {
            PointF point = points[i];
            if (point != null) {
                linePoints[start++] = point.x;
                linePoints[start++] = point.y;
                if (i != last) {
                    //记录下一个点数据
                    PointF nextPoint = points[i + 1];
                    if (nextPoint != null) {
                        linePoints[start++] = nextPoint.x;
                        linePoints[start++] = nextPoint.y;
                    }
                }
            }
        }
        //生成Path
        path.reset();
        PointF lastPoint = null, nextPoint = null;
        if (points.length < 2) {
            //点数量少于2时还生成个毛曲线?
            return;
        }
        //移动开始点
        if (points[0] != null) {
            lastPoint = points[0];
            // The outline starts on the origin line below the first point, rises through every
            // point and drops back to the origin line under the last one. close() then seals the
            // bottom edge so the gradient fills the whole area under the curve.
            path.moveTo(lastPoint.x, view.origin.y);
        } else {
            path.moveTo(view.origin.x, view.origin.y);
        }
        for (PointF point : points) {
            nextPoint = point;
            if (nextPoint != null) {
                path.lineTo(nextPoint.x, nextPoint.y);
                lastPoint = nextPoint;
            }
        }
        if ((nextPoint = points[points.length - 1]) != null) {
            path.lineTo(nextPoint.x, view.origin.y);
        } else if (lastPoint != null) {
            //绘制到开始点高度
            path.lineTo(lastPoint.x, view.origin.y);
        }
        //闭合路径
        path.close();
    }
}
