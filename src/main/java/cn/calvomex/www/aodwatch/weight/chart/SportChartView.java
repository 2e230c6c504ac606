/*
 * Draws a scrollable sport bar chart in two modes. In mode 0, setDay takes time ranges within one
 * day and draws bars whose widths follow each range's duration and whose heights follow its value.
 * In mode 1, setDays takes one value per day and draws evenly spaced fixed-width bars. Both paths
 * first normalise input into barValues, as fractions of total duration and of the maximum, then
 * convert those into pixel rectangles in barBounds. That step needs plotRect and xStep, so
 * onSizeChanged rebuilds bars from barValues on every size change. Drawing highlights the bar
 * under the indicator and reports its index to the listener.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * @description 运动柱状图
 */
public class SportChartView extends ScrollableChartView {
    public final int lightColor;
    public final int darkColor;

    /**
     * Bars in mode 1 use half of one of these widths on each side of their centre: the narrow
     * width when there are more than 20 values, otherwise the wide width.
     */
    public float wideBarWidth = dp(8);
    public float narrowBarWidth = dp(4);

    // four coordinates per bar: left, one vertical edge, right, the other vertical edge
    public float[] barBounds;
    public float[] barValues;
    /**
     * Half the pixel width of "00:00" at the label text size, set in onSizeChanged; it shifts bars
     * and labels right and narrows xStep.
     */
    public float labelHalfWidth = 0.0f;

    /**
     * Label stride for drawYLabels; 0 is treated as 1 when drawing.
     */
    public int skipNum = 0;
    /**
     * Holds the flat barBounds offset (index * 4) of the last selected bar, not the bar index; -1
     * means no bar has been selected yet.
     */
    public int selectedIndex;
    // 0: single day ranges, 1: one value per day
    public int mode = 0;
    public final Path markerPath = new Path();

    public SportChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        lightColor = Color.parseColor("#A4CFFF");
        darkColor = Color.parseColor("#0078ff");
        selectedIndex = -1;
        xItems = new String[]{"", "", "", "", "", "", ""};
        yItems = new String[]{"0", "1", "2", "3"};
        verticalGap = (int) dp(40);
    }

    public final void setDayRanges(final int[][] ranges, int maxValue) {
        // -1 means the maximum is taken from the third entries of the ranges. Ranges that are null
        // or shorter than 3 count toward neither the maximum nor the total duration.
        boolean noMaxVal = maxValue == -1;
        if (ranges != null) {
            float duration = 0;
            for (final int[] range : ranges) {
                if (range != null && range.length >= 3) {
                    if (noMaxVal) {
                        maxValue = Math.max(maxValue, range[2]);
                    }
                    duration += range[1] - range[0];
                }
            }

            // Each range gets three floats: slot 0 is always 0, slot 1 is its share of the total
            // duration, and slot 2 is its value over the maximum, with -1 kept as a no-data
            // marker. Example: ranges of 35, 15, 49 and 131 minutes (230 total) with maximum 450
            // give the first range 35 / 230 ≈ 0.152 and 110 / 450 ≈ 0.244.
            float[] value = new float[ranges.length * 3];
            for (int i = 0; i < ranges.length; i++) {
                int[] range = ranges[i];
                if (range != null && range.length >= 3) {
                    if (duration != 0) {
                        value[i * 3] = 0;
                        value[i * 3 + 1] = ((float) (range[1] - range[0])) / duration;
                    }

                    if (maxValue != 0) {
                        if (range[2] == -1) {
                            value[i * 3 + 2] = -1f;
                        } else {
                            value[i * 3 + 2] = (float) range[2] / (float) maxValue;
                        }
                    }
                }
            }
            // The labels show only the start of the first range and the end of the last, as clock
            // time. A null last range throws NullPointerException, which is caught so that
            // barValues is still assigned below.
            try {
                if (ranges.length > 0 && ranges[0] != null) {
                    setXItems(new String[]{
                            formatTime(ranges[0][0]),
                            formatTime(ranges[ranges.length - 1][1])
                    });
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            barValues = value;
        } else {
            barValues = null;
        }
    }

    /**
     * In per-day mode each value except -1 becomes its fraction of the maximum, and -1 stays as a
     * no-data marker. A zero maximum divides by 1, so all-zero input stays zero. Example: a
     * maximum of 350 turns 105 into 0.3.
     */
    public final void setDaysValues(int[] values, int maxValue) {
        if (values != null) {
            if (maxValue == -1) {
                for (int value : values) maxValue = Math.max(maxValue, value);
            }
            float[] value = new float[values.length];
            float duration = maxValue == 0 ? 1 : maxValue;
            for (int i = 0; i < values.length; i++) {
                if (values[i] == -1) {
                    value[i] = -1f;
                } else {
                    value[i] = (float) values[i] / duration;
                }
            }
            barValues = value;

        } else {
            barValues = null;
        }
    }

    /**
     * Lays mode-0 bars out left to right from plotRect.left with padding between neighbours,
     * sharing the remaining width by duration fraction. Index 1 holds the bar top and index 3 the
     * plot bottom.
     */
    public final void buildDayBars(float[] values) {
        if (values == null) {
            barBounds = null;
            return;
        }
        barBounds = new float[values.length / 3 * 4];
        float sumWidth = plotRect.width() - padding * (barBounds.length / 4 - 1);
        // Leaves 1.5 padding of headroom above the tallest bar.
        float sumHeight = plotRect.height() - padding - padding / 2f;
        float start = plotRect.left;
        for (int i = 0, len = values.length / 3; i < len; i++) {
            float diff = values[i * 3 + 1];
            // A value of -1 gives a zero-height bar, while any real value, including 0, gets at
            // least 5% of the usable height so it stays visible.
            float value = values[i * 3 + 2] == -1 ? 0 : Math.max(values[i * 3 + 2], 0.05f);
            barBounds[i * 4] = start;
            barBounds[i * 4 + 1] = plotRect.bottom - sumHeight * value;
            barBounds[i * 4 + 2] = start + sumWidth * diff;
            barBounds[i * 4 + 3] = plotRect.bottom;
            start = barBounds[i * 4 + 2] + padding;
        }
    }

    /**
     * Centres mode-1 bars on the same x positions drawYLabels uses for labels (start + i * xStep),
     * so xStep must already be computed. Unlike buildDayBars, index 1 holds the plot bottom and
     * index 3 the bar top.
     */
    public final void buildDaysBars(float[] values) {
        if (values == null) {
            barBounds = null;
            return;
        }
        float start = plotRect.left + xOffset + labelHalfWidth / 2f;
        barBounds = new float[values.length * 4];
        float sumHeight = plotRect.height() - padding - padding / 2f;
        float barWidth = values.length > 20 ? narrowBarWidth / 2f : wideBarWidth / 2f;
        for (int i = 0, len = values.length; i < len; i++) {
            float value = values[i] == -1 ? 0 : Math.max(values[i], 0.05f);
            final float rn = start + i * xStep;
            barBounds[i * 4] = rn - barWidth;
            barBounds[i * 4 + 1] = plotRect.bottom;
            barBounds[i * 4 + 2] = rn + barWidth;
            barBounds[i * 4 + 3] = plotRect.bottom - (sumHeight) * value;
        }
    }

    /**
     * The mode is set before building, so later onSizeChanged rebuilds use the matching layout; -1
     * lets the maximum come from the data.
     */
    public void setDay(int[][] ranges) {
        mode = 0;
        setDayRanges(ranges, -1);
        buildDayBars(barValues);
        invalidate();
    }

    public void setDays(int[] values) {
        mode = 1;
        setDaysValues(values, -1);
        buildDaysBars(barValues);
        invalidate();
    }

    @Override
    public void setXItems(String[] xItems) {
        super.setXItems(xItems);
        // More than seven labels shows every fifth one; seven or fewer shows all of them.
        setSkipNum(xItems.length > 7 ? 5 : 0);
    }

    /**
     * Recomputes geometry in dependency order: label width, then plotRect and the highlight strip
     * below it, then xStep, and only then bar rectangles, because both bar builders read plotRect
     * and xStep.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        float horizontalGap = dotRadius + 4;
        paint.setTextSize(textSize);
        labelHalfWidth = paint.measureText("00:00") / 2f;
        origin.x = horizontalGap;
        // The plot's bottom edge sits above the bottom padding, the label gap and a further 1.5
        // padding; the plot spans from the top of the view down to it.
        origin.y = h - padding - bottomPadding - verticalGap - padding / 2f;
        plotRect.set(horizontalGap, 0.0f, w - horizontalGap, origin.y);
        highlightRect.set(plotRect.left, plotRect.bottom + verticalGap, plotRect.right, plotRect.bottom + bottomPadding + verticalGap);
        resetIndicator();
        computeXStep();
        // Sample data for the layout-editor preview, chosen by the current mode.
        if (isInEditMode()) {
            if (mode == 1) {
                setDaysValues(new int[]{105, 220, 350, 100, -1, 0, 111}, 350);

            } else if (mode == 0) {
                setDayRanges(new int[][]{
                        {8 * 60, 8 * 60 + 35, 110},
                        {10 * 60, 10 * 60 + 15, 0},
                        {15 * 60, 15 * 60 + 49, 290},
                        {23 * 60, 23 * 60 + 131, 450}}, 450);
            }
        }

        if (barValues != null) {
            if (mode == 1) {
                buildDaysBars(barValues);
            } else if (mode == 0) {
                buildDayBars(barValues);
            }
        }
    }

    @Override
    public void drawScrolled(Canvas canvas, float offset) {
        // Checks bars in order and highlights the first one whose horizontal span contains the
        // indicator x.
        if (barBounds == null) return;
        final float xPos = indicatorPoint.x;
        for (int i = 0, len = barBounds.length / 4; i < len; i++) {
            float left = barBounds[i * 4];
            float right = barBounds[i * 4 + 2];
            if (left <= xPos && xPos <= right) {
                drawXItem(canvas, 0, i);
                break;
            }
        }
    }

    @Override
    public void drawGrid(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        super.drawGrid(canvas);
    }

    @Override
    public void drawForeground(Canvas canvas) {
        // draw rect
        if (barBounds != null) {
            // Every bar is first drawn in the light colour; drawXItem later redraws the selected
            // one in the dark colour.
            paint.setColor(lightColor);
            for (int i = 0, len = barBounds.length / 4; i < len; i++) {
                canvas.drawRect(barBounds[i * 4], barBounds[i * 4 + 1], barBounds[i * 4 + 2], barBounds[i * 4 + 3], paint);
            }
        }
        // draw line
        paint.setStrokeWidth(1f);
        paint.setColor(darkColor);
        canvas.drawLine(plotRect.left, plotRect.bottom - 0, plotRect.right, plotRect.bottom - 0, paint);
    }

    @Override
    public void drawIndicator(Canvas canvas) {
        paint.setColor(Color.WHITE);
        final float xPos = indicatorPoint.x - origin.x;
        float offset = xPos - xOffset;
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(2);
        // The vertical indicator line runs from the top of the view to the start of the highlight
        // strip.
        canvas.drawLine(indicatorPoint.x, 0, indicatorPoint.x, highlightRect.top, paint);

        float width = padding;
        float fillWidth = padding;

        paint.setColor(backgroundColor);
        // Builds a filled shape with a smooth bump under the indicator. Two cubic curves rise from
        // 4 * padding left of the point to an apex 2 * padding above it, then fall back
        // symmetrically. Straight edges then run out to both sides and down to the bottom of the
        // view.
        markerPath.reset();
        markerPath.moveTo(indicatorPoint.x - width * 3 - fillWidth, indicatorPoint.y - width / 2);
        markerPath.cubicTo(indicatorPoint.x - width * 2, indicatorPoint.y - width / 2 - width / 2 + fillWidth, indicatorPoint.x - width, indicatorPoint.y - width / 2 - width - fillWidth, indicatorPoint.x, indicatorPoint.y - width / 2 - width - width / 2);
        markerPath.cubicTo(indicatorPoint.x + width, indicatorPoint.y - width / 2 - width - fillWidth, indicatorPoint.x + width * 2, indicatorPoint.y - width / 2 - width / 2 + fillWidth, indicatorPoint.x + width * 3 + fillWidth, indicatorPoint.y - width / 2);
        markerPath.lineTo(getWidth(), indicatorPoint.y - width / 2);
        markerPath.lineTo(getWidth(), getHeight());
        markerPath.lineTo(0, getHeight());
        markerPath.lineTo(0, indicatorPoint.y - width / 2);
        markerPath.close();
        canvas.drawPath(markerPath, paint);

        paint.setColor(dotColor);
        canvas.drawCircle(indicatorPoint.x, indicatorPoint.y, padding, paint);

        // Runs each time the indicator is drawn, so the bar under the indicator is highlighted
        // again on every frame.
        drawScrolled(canvas, offset);
    }

    /**
     * Despite its name, draws the xItems labels in a row below the plot, centring each one
     * horizontally on start + i * xStep and vertically on yOffset using the font metrics.
     */
    @Override
    public void drawYLabels(Canvas canvas) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        Rect r = new Rect();
        paint.getTextBounds("1", 0, 1, r);
        int height = r.height();
        float yOffset = plotRect.bottom + padding + height / 2f;

        float start = plotRect.left + xOffset + labelHalfWidth / 2f;
        // A stride of 0 would never advance i, so it is replaced by 1.
        if (skipNum == 0) {
            skipNum = 1;
        }
        for (int i = 0; i < xItems.length; i += skipNum) {
            final String l = xItems[i];
            final float rn = start + i * xStep;
            final float measureText = paint.measureText(l);
            final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            canvas.drawText(l, rn - measureText / 2f, yOffset + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom, paint);
        }
    }

    @Override
    public void drawXItem(Canvas canvas, float yOffset, int index) {
        paint.setColor(darkColor);
        final int start = index * 4;
        canvas.drawRect(barBounds[start], barBounds[start + 1], barBounds[start + 2], barBounds[start + 3], paint);
        // The bar is redrawn on every call, but the listener is notified only when the selection
        // changes. For example, bar 2 stores 8, so repeated draws over bar 2 fire onIndexSelected
        // once.
        if (selectedIndex == start) return;
        selectedIndex = start;
        if (indexListener != null) indexListener.onIndexSelected(index);
    }

    @Override
    public void computeXStep() {
        if (xItems.length == 0) return;
        if (xItems.length == 1) { xStep = 0; return; }
        // Spreads the labels over the plot width minus xOffset on each side and labelHalfWidth.
        // Example: width 700, xOffset 0, labelHalfWidth 20 and 7 labels give 680 / 6 ≈ 113.3 px.
        xStep = (plotRect.width() - (xOffset * 2) - labelHalfWidth) / (xItems.length - 1);
    }

    public void setSkipNum(int skipNum) {
        this.skipNum = skipNum;
    }

    /**
     * Converts minutes to HH:mm, wrapping past 24 hours: 1511 minutes gives hour 25 % 24 = 1 and
     * minute 11, so "01:11", and 480 gives "08:00".
     */
    public static String formatTime(int time) {
        int mm = time % 60;
        int hh = time / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (hh < 10) sb.append("0").append(hh);
        else sb.append(hh);
        sb.append(":");
        if (mm < 10) sb.append("0").append(mm);
        else sb.append(mm);
        return sb.toString();
    }
}
