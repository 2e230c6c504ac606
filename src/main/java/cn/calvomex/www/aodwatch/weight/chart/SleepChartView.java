/*
 * Draws sleep records on a scrollable chart in one of two modes chosen by mode: a single-night
 * timeline where each sample's state fills the span up to the next sample, and a multi-day view of
 * stacked columns of light, deep and awake minutes. setDay and setDays store the data. If the mode
 * already matches, they rebuild the rectangles at once; otherwise they switch mode and request a
 * new layout, after which onMeasure and onSizeChanged set the plot area and rebuild them. The
 * geometry is cached as flat float arrays of left, top, right, bottom quadruples that
 * drawForeground paints on each frame. Scrolling reaches drawScrolled. In the single-night view it
 * reports the time under the touch to selectListener; in the multi-day view it redraws and reports
 * the column under it.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import cn.calvomex.www.aodwatch.test.R;

import java.util.ArrayList;
import java.util.Locale;

public class SleepChartView extends ScrollableChartView {

    /**
     * Hour marks for the vertical axis of the multi-day view; buildDaysRects maps 12 hours to the
     * full plot height, matching the last mark.
     */
    public String[] hourLabels = new String[]{"0", "3", "6", "9", "12"};

    /**
     * Each array holds four floats per rectangle (left, top, right, bottom), as read by
     * drawRectArray; a null array is skipped by drawForeground.
     */
    public float[] lightSleepRects, deepSleepRects, awakeRects;
    // 模式，0：单日，1：多日
    public int mode = 0;
    /**
     * In day mode the rows are {minute, status}; in multi-day mode they are {light, deep, awake}
     * minutes per day, as in the edit-mode samples. Rows of any other length are skipped.
     */
    public int[][] sleepData;
    public OnSleepTimeSelectListener selectListener;
    /**
     * Positions of the start, end and total-duration labels, filled by measureLabels and all
     * sharing one baseline.
     */
    public final PointF startLabelPos = new PointF(), endLabelPos = new PointF(), centerLabelPos = new PointF();
    public final float labelTextSize = sp(13);
    /**
     * Either null or exactly three strings (start time, end time and total-duration text), as set
     * by updateLabels.
     */
    public String[] timeLabels = null;
    /**
     * Horizontal space between multi-day columns, derived from the plot width so the columns
     * spread evenly across it.
     */
    public float columnGap = 0;
    /**
     * Index of the chosen segment or column, where -1 means none; in multi-day mode that makes
     * drawForeground highlight column 0.
     */
    public int selectedIndex = -1;

    public final int awakeColor = Color.parseColor("#face15");
    public final int lightSleepColor = Color.parseColor("#d3cefd");
    public final int deepSleepColor = Color.parseColor("#7a6bfb");
    public final int labelColor = Color.parseColor("#959595");

    /**
     * upperRect is the band used for light sleep and barRect the band for awake and deep sleep.
     * tempRect is a scratch rectangle reused while building rects, so drawing allocates no new
     * RectF.
     */
    public final RectF upperRect = new RectF(), barRect = new RectF(), tempRect = new RectF();

    public SleepChartView(Context context) {
        super(context, null, 0, 0);
        dp(14);
        dp(100);
        this.yItems = hourLabels;
    }

    /**
     * Cleared by onMeasure in day mode so the label positions are computed once for the new size
     * and then reused on every draw.
     */
    public boolean labelsMeasured = false;
    /**
     * Minute of the first day-mode sample; every x position is measured from it, so the first
     * sample sits at plotRect.left.
     */
    public int startMinute = 0;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sample data is supplied only in the layout preview, so the editor has something to draw.
        if (isInEditMode()) {
            if (isInEditMode()) {
                // 第1元素表示时间，第2元素表示状态，1：清醒，2：浅睡，3：深睡
                if (isDayMode()) {
                    int data[][] = new int[][]{
                            {1212, 2},
                            {1250, 3},
                            {1292, 2},
                            {1426, 3},
                            {1532, 2},
                            {1572, 1},
                            {1592, 3},
                            {1635, 2},
                            {1643, 1}
                    };
                    sleepData = data;
                } else {
                    int[][] data = {
                            {72, 42, 0},
                            {136, 91, 0},
                            {110, 59, 15},
                            {0, 0, 0},// 无数据日
                            {189, 133, 0}
                    };
                    sleepData = data;
                }
            }
        }
        // Day mode lays out its own plot area. The order matters: updateLabels derives xStep from
        // the plotRect width, and buildDayRects needs xStep, barRect and upperRect already set.
        if (isDayMode()) {
            origin.x = dotRadius + 4;
            // The plot ends above the bottom padding, the gap and the label band, so the time
            // labels placed by measureLabels fit below it.
            origin.y = h - padding - bottomPadding - verticalGap - 2 * padding;
            plotRect.set(origin.x, 0, w - dotRadius - 4,
                    origin.y);
            highlightRect.set(plotRect.left, h - padding - 6f - bottomPadding, plotRect.right,
                    h - padding - 6f);
            // Labels are built before measureLabels so it has three strings to measure; while
            // timeLabels is null, measureLabels does nothing.
            if (sleepData != null) {
                updateLabels(sleepData);
            }
            measureLabels(w, h);
            upperRect.set(plotRect);
            upperRect.top = barRect.top + dp(45);
            barRect.set(plotRect);
            barRect.top += baseDotRadius;
            resetIndicator();
            if (sleepData != null) {
                buildDayRects(sleepData);
            }
        } else {
            // Multi-day layout comes from the base class. The columns are rebuilt afterwards
            // because their width and gaps depend on the new plotRect.
            super.onSizeChanged(w, h, oldw, oldh);
            if (sleepData != null) {
                buildDaysRects(sleepData);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isDayMode()) {
            labelsMeasured = false;
            int w = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height fits the intervals between the hourLabels marks plus the gaps and
            // paddings; the width comes straight from the spec, one pixel narrower.
            int height = (int) (yStep * (hourLabels.length - 1) + verticalGap + baseDotRadius
                    + padding * 3 + padding / 2);
            height = Math.max(height, 0);
            setMeasuredDimension(w - 1, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawColor(Color.WHITE);
        }
        // Mode 0 draws the three time labels instead of y-axis labels. measureLabels is called on
        // every frame but does its work only once per measure pass.
        switch (mode) {
            case 0:
                drawGrid(canvas);
                measureLabels(getWidth(), getHeight());
                if (timeLabels != null && timeLabels.length == 3) {
                    paint.setColor(textColor);
                    paint.setTextSize(labelTextSize);
                    drawTextCentered(timeLabels[0], startLabelPos.x, startLabelPos.y, canvas, paint);
                    drawTextCentered(timeLabels[1], endLabelPos.x, endLabelPos.y, canvas, paint);
                    drawTextCentered(timeLabels[2], centerLabelPos.x, centerLabelPos.y, canvas, paint);
                }
                drawForeground(canvas);
                drawIndicator(canvas);
                break;
            case 1:
                drawGrid(canvas);
                drawYLabels(canvas);
                drawForeground(canvas);
                drawIndicator(canvas);
                break;
            default:
                break;
        }
    }

    @Override
    public void setXItems(String[] xItems) {
        // The day-mode x axis is time based and labelled by timeLabels, so x items from the caller
        // are ignored.
        if (!isDayMode()) {
            super.setXItems(xItems);
        }
    }

    @Override
    public void drawForeground(Canvas canvas) {
        if (lightSleepRects != null) {
            paint.setColor(lightSleepColor);
            drawRectArray(canvas, lightSleepRects);
        }
        if (deepSleepRects != null) {
            paint.setColor(deepSleepColor);
            drawRectArray(canvas, deepSleepRects);
        }
        if (awakeRects != null) {
            paint.setColor(awakeColor);
            drawRectArray(canvas, awakeRects);
        }
        // When no column is chosen in multi-day mode, column 0 is highlighted by drawing as if
        // scrolled to offset 0.
        if (!isDayMode() && selectedIndex == -1) {
            drawScrolled(canvas, 0);
        }
    }

    @Override
    public void drawScrolled(Canvas canvas, float dl) {
        if (xStep != 0) {
            if (isDayMode()) {
                if (sleepData != null) {
                    // The touch position is dl measured from the plot's left edge plus xOffset.
                    // Each segment spans from its own sample's x to the next sample's x.
                    float touchX = dl + plotRect.left + xOffset;
                    for (int i = 0; i < sleepData.length - 1; i++) {
                        int[] current = sleepData[i];
                        int[] next = sleepData[i + 1];
                        if (current != null && current.length == 2 && next != null && next.length == 2) {
                            // selectedIndex is updated for every valid pair scanned, so after the
                            // loop it holds the matching pair, or the last valid pair when the
                            // touch lies outside all segments.
                            selectedIndex = i;
                            int startTime = current[0];
                            int endTime = next[0];
                            float currentX = plotRect.left + (startTime - startMinute) * xStep;
                            float nextX = plotRect.left + (endTime - startMinute) * xStep;
                            if (touchX >= currentX && touchX <= nextX) {
                                // Because xStep is pixels per minute, this gives minutes into the
                                // segment. With xStep 2 and the touch 30 px past currentX, percent
                                // is 15, so the reported minute is startTime + 15.
                                float percent = (touchX - currentX) / xStep;
                                startTime = current[0];
                                endTime = next[0];
                                int status = current[1];
                                if (selectListener != null) {

                                    selectListener.onSleepTimeSelected((int) (startTime + percent),
                                            endTime - startTime, status);
                                }
                                break;
                            }
                        }
                    }

                }

            } else {
                // Each column occupies xStep plus columnGap, and only the bar part selects it.
                // With xStep 50 and columnGap 20, dl 100 gives index 1 and lies within 70..120, so
                // column 1 is redrawn; dl 130 also gives index 1 but falls in the gap and draws
                // nothing.
                int index = (int) (dl / (xStep + columnGap));
                if (index == 0) {
                    if (dl <= xStep) {
                        drawXItem(canvas, 0, index);
                    }
                } else {
                    if (dl >= index * (xStep + columnGap) && dl <= index * (xStep + columnGap) + xStep) {
                        drawXItem(canvas, 0, index);
                    }
                }
            }

        }
    }

    @Override
    public void drawXItem(Canvas canvas, float dl, int index) {
        if (!isDayMode()) {
            if (sleepData != null && sleepData.length > index) {
                ArrayList<Float> lightSleepList = new ArrayList<>();
                ArrayList<Float> deepSleepList = new ArrayList<>();
                ArrayList<Float> awakeList = new ArrayList<>();
                // Uses the same geometry as buildDaysRects, recomputed here so the highlighted
                // column lines up with the stored columns.
                float yRate = plotRect.height() /
                        (12 * 60f);
                boolean gapC = sleepData.length > 20;
                xStep = dp(gapC ? 4 : 26);
                columnGap = (plotRect.width() - 2 * xOffset - xStep * sleepData.length) / (sleepData.length - 1);
                float startLeft = plotRect.left + xOffset;
                float value, gap;
                int[] data = sleepData[index];
                // The highlighted column is widened by this amount on each side: 40% of xStep for
                // more than 20 columns, 20% otherwise.
                gap = (gapC ? 0.4f : 0.2f) * xStep;
                float top = plotRect.bottom;
                if (data != null && data.length == 3) {
                    value = data[0];
                    tempRect.left = startLeft + index * (columnGap + xStep);
                    tempRect.top = top - value * yRate;
                    tempRect.right = tempRect.left + xStep;
                    tempRect.bottom = top;
                    tempRect.left -= gap;
                    tempRect.right += gap;
                    appendRectValues(tempRect, lightSleepList);
                    value = data[1];
                    tempRect.bottom = tempRect.top;
                    tempRect.top = tempRect.bottom - value * yRate;
                    appendRectValues(tempRect, deepSleepList);
                    value = data[2];
                    tempRect.bottom = tempRect.top;
                    tempRect.top = tempRect.bottom - value * yRate;
                    appendRectValues(tempRect, awakeList); // x1,y1,x2,y2
                }
                paint.setColor(lightSleepColor);
                drawRectArray(canvas, toFloatArray(lightSleepList));
                paint.setColor(deepSleepColor);
                drawRectArray(canvas, toFloatArray(deepSleepList));
                paint.setColor(awakeColor);
                drawRectArray(canvas, toFloatArray(awakeList));
            }
        }
        // indexListener hears only about changes, so redrawing the same column does not notify it
        // twice.
        if (indexListener != null) {
            if (selectedIndex != index) {
                selectedIndex = index;
                indexListener.onIndexSelected(index);
            }
        }
    }

    @Override
    public void moveIndicator(float dl) {
        // The indicator moves by the scroll delta and is clamped to the plot's horizontal bounds
        // before the redraw.
        indicatorPoint.x = indicatorPoint.x + dl;
        if (indicatorPoint.x < plotRect.left) {
            indicatorPoint.x = plotRect.left;
        }
        if (indicatorPoint.x > plotRect.right) {
            indicatorPoint.x = plotRect.right;
        }
        invalidate();
    }

    /**
     * Minute values can pass midnight, so hours wrap modulo 24: 1572 is 26 h 12 min and is shown
     * as "02:12".
     */
    public final String formatTime(int minute) {
        int hour = minute / 60 % 24;
        int min = minute % 60;
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour);
        } else {
            sb.append(hour);
        }
        sb.append(":");
        if (min < 10) {
            sb.append("0").append(min);
        } else {
            sb.append(min);
        }
        return sb.toString();
    }

    public final void measureLabels(int w, int h) {
        // Needs all three labels. The flag turns later calls into no-ops until onMeasure clears
        // it.
        if (!labelsMeasured && timeLabels != null && timeLabels.length == 3) {
            labelsMeasured = true;// only measure once
            paint.setTextSize(labelTextSize);
            paint.setColor(labelColor);
            Rect textBound = new Rect();
            // All three labels share a y taken from the bottom of the view minus the paddings,
            // then raised by half the start label's text height.
            float baseY = h - padding - bottomPadding - 2 * padding;
            paint.getTextBounds(timeLabels[0], 4, timeLabels[0].length(), textBound);

            // start label
            startLabelPos.set(origin.x, baseY - textBound.height() / 2f);
            // end label
            paint.getTextBounds(timeLabels[1], 0, timeLabels[1].length(), textBound);
            // The end label is right-aligned 4 px inside plotRect, while the duration label below
            // is centered on the whole view width rather than the plot.
            endLabelPos.set(plotRect.right - textBound.width() - 4, startLabelPos.y);
            // center label
            paint.getTextBounds(timeLabels[2], 0, timeLabels[2].length(), textBound);
            centerLabelPos.set(w / 2f - textBound.width() / 2f, startLabelPos.y);
        }

    }

    /**
     * Builds the labels from the first and last sample and sets xStep so the whole night spans the
     * plot width. For example, samples from 1212 to 1643 give a duration of 431, labels "20:12"
     * and "03:23", and with an 862 px plot an xStep of 2 px per minute.
     */
    public final void updateLabels(int[][] sleepData) {
        if (sleepData == null || sleepData.length == 0) {
            timeLabels = null;
            return;
        }
        int startTime, endTime, duration;
        // A malformed first or last row, such as an empty or null one, makes this return and
        // leaves timeLabels and xStep as they were.
        try {
            startTime = sleepData[0][0];
            endTime = sleepData[sleepData.length - 1][0];
            duration = endTime - startTime;
        } catch (Exception e) {
            return;
        }
        xStep = plotRect.width() / (float) (duration);
        // The third label joins the string resources with the duration in minutes.
        timeLabels = new String[]{formatTime(startTime), formatTime(endTime),
                String.format(Locale.getDefault(), "%s:%d%s", getContext().getString(R.string.all_sleep_time),
                        (duration), getContext().getString(R.string.minute))};
    }

    public final boolean isDayMode() {
        return mode == 0;
    }

    /**
     * Each sample's status colors the span up to the next sample, so the last sample only marks
     * the end time; fewer than two samples clears all rects.
     */
    public final void buildDayRects(int[][] sleepData) {
        selectedIndex = -1;
        if (sleepData == null || sleepData.length < 2) {
            lightSleepRects = deepSleepRects = awakeRects = null;
            return;
        }
        try {
            startMinute = sleepData[0][0];
        } catch (Exception e) {
            startMinute = 0;
        }
        ArrayList<Float> lightSleepRectList = new ArrayList<>(), deepSleepRectList = new ArrayList<>(), awakeRectList = new ArrayList<>();
        for (int i = 0; i < sleepData.length - 1; i++) {
            int[] current = sleepData[i];
            int[] next = sleepData[i + 1];
            if (current != null && current.length == 2 && next != null && next.length == 2) {
                int startTime = current[0];
                int endTime = next[0];
                int status = current[1];
                // Awake and deep sleep fill barRect, and light sleep fills upperRect; any other
                // status draws nothing. For example, {1212, 2} followed by {1250, 3} gives a
                // light-sleep rect from plotRect.left to plotRect.left + 38 * xStep.
                switch (status) {
                    case 1:
                        tempRect.set(barRect);
                        tempRect.left = plotRect.left + (startTime - startMinute) * xStep;
                        tempRect.right = plotRect.left + (endTime - startMinute) * xStep;
                        appendRectFloats(awakeRectList, tempRect);
                        break;
                    case 2:
                        tempRect.set(upperRect);
                        tempRect.left = plotRect.left + (startTime - startMinute) * xStep;
                        tempRect.right = plotRect.left + (endTime - startMinute) * xStep;
                        appendRectFloats(lightSleepRectList, tempRect);
                        break;
                    case 3:
                        tempRect.set(barRect);
                        tempRect.left = plotRect.left + (startTime - startMinute) * xStep;
                        tempRect.right = plotRect.left + (endTime - startMinute) * xStep;
                        appendRectFloats(deepSleepRectList, tempRect);
                        break;
                }
            }
        }
        lightSleepRects = toFloatArray(lightSleepRectList);
        deepSleepRects = toFloatArray(deepSleepRectList);
        awakeRects = toFloatArray(awakeRectList);
    }

    /**
     * Stacks each day's minutes bottom-up: light from plotRect.bottom, deep on top of it, then
     * awake. yRate makes 720 minutes fill the plot height, so at 360 px a day of {72, 42, 0} gives
     * 36 px of light and 21 px of deep.
     */
    public final void buildDaysRects(int[][] sleepData) {
        selectedIndex = -1;
        if (sleepData == null || sleepData.length == 0) {
            lightSleepRects = deepSleepRects = awakeRects = null;
            return;
        }
        ArrayList<Float> lightSleepRectList = new ArrayList<>(), deepSleepRectList = new ArrayList<>(), awakeRectList = new ArrayList<>();
        float value;
        float yRate = plotRect.height() / (12 * 60f);
        // More than 20 days switches to narrow dp(4) columns instead of dp(26).
        boolean gapC = sleepData.length > 20;
        xStep = dp(gapC ? 4 : 26);
        // Spreads the remaining width evenly between the columns: a width of 700, xOffset 20,
        // xStep 60 and 5 days give (700 - 40 - 300) / 4 = 90.
        columnGap = (plotRect.width() - 2 * xOffset - xStep * sleepData.length) / (sleepData.length - 1);
        float startLeft = plotRect.left + xOffset;
        for (int i = 0; i < sleepData.length; i++) {
            int[] data = sleepData[i];
            float top = plotRect.bottom;
            // A row without three values keeps its slot but draws nothing, so later columns do not
            // shift.
            if (data != null && data.length == 3) {
                value = data[0];
                tempRect.left = startLeft + i * (columnGap + xStep);
                tempRect.top = top - value * yRate;
                tempRect.right = tempRect.left + xStep;
                tempRect.bottom = top;
                appendRectValues(tempRect, lightSleepRectList);
                value = data[1];
                tempRect.bottom = tempRect.top;
                tempRect.top = tempRect.bottom - value * yRate;
                appendRectValues(tempRect, deepSleepRectList);
                value = data[2];
                tempRect.bottom = tempRect.top;
                tempRect.top = tempRect.bottom - value * yRate;
                appendRectValues(tempRect, awakeRectList); // x1,y1,x2,y2
            }
        }
        lightSleepRects = toFloatArray(lightSleepRectList);
        deepSleepRects = toFloatArray(deepSleepRectList);
        awakeRects = toFloatArray(awakeRectList);
    }

    public final void appendRectFloats(ArrayList<Float> rectList, RectF rect) {
        rectList.add(rect.left);
        rectList.add(rect.top);
        rectList.add(rect.right);
        rectList.add(rect.bottom);
    }

    /**
     * Returns an empty array rather than null for an empty list, so drawRectArray can take the
     * result directly.
     */
    public final float[] toFloatArray(ArrayList<Float> rectList) {
        if (rectList.isEmpty()) return new float[0];
        else {
            float[] floatArray = new float[rectList.size()];
            for (int i = 0; i < rectList.size(); i++) {
                floatArray[i] = rectList.get(i);
            }
            return floatArray;
        }
    }

    /**
     * Same as appendRectFloats with the arguments swapped; both append left, top, right, bottom.
     */
    public final void appendRectValues(RectF rect, ArrayList<Float> valueList) {
        valueList.add(rect.left);
        valueList.add(rect.top);
        valueList.add(rect.right);
        valueList.add(rect.bottom);
    }

    public final void drawRectArray(Canvas canvas, float[] rects) {
        // Integer division drops any trailing group of fewer than four floats.
        for (int i = 0; i < rects.length / 4; i++) {
            int startIndex = i * 4;
            canvas.drawRect(rects[startIndex], rects[startIndex + 1], rects[startIndex + 2], rects[startIndex + 3], paint);
        }
    }

    /**
     * Already in day mode, the labels and rects are rebuilt with the current geometry. Otherwise
     * the mode switch needs a new layout, because onMeasure and onSizeChanged lay out each mode
     * differently and rebuild the rects there.
     */
    public void setDay(int[][] sleepData) {
        this.sleepData = sleepData;
        if (mode == 0) {
            updateLabels(this.sleepData);
            buildDayRects(this.sleepData);
            invalidate();
        } else {
            mode = 0;
            requestLayout();
        }
    }

    /**
     * Multi-day counterpart of setDay; the columns need no time labels.
     */
    public void setDays(int[][] sleepData) {
        this.sleepData = sleepData;
        if (mode == 1) {
            buildDaysRects(sleepData);
            invalidate();
        } else {
            mode = 1;
            requestLayout();
        }
    }

    public void setOnSleepTimeSelectListener(OnSleepTimeSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * minute is on the same scale as sleepData times, duration is the whole segment's length in
     * minutes, and status is that segment's state.
     */
    public interface OnSleepTimeSelectListener {
        void onSleepTimeSelected(int minute, int duration, int status);
    }
}
