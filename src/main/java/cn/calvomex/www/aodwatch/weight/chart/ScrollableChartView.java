/*
 * A chart view that draws a dashed horizontal grid, right-aligned Y labels and a subclass
 * foreground, then a rounded X bar with a vertical indicator line and a dot the user drags
 * sideways. onMeasure derives the height from the Y item count. onSizeChanged lays out origin,
 * plotRect and highlightRect from the final size. onDraw paints in a fixed order so the indicator
 * sits on top. Touch moves only shift indicatorPoint.x and invalidate; drawIndicator then turns
 * that position into an X index and offset for the drawXItem hook.
 */
package cn.calvomex.www.aodwatch.weight.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带可拖动指示点的图表基类，绘制网格、Y轴刻度和X轴指示条
 */
public class ScrollableChartView extends View {
    /**
     * Field initializers call dp and sp, which use getContext(). This works because they run only
     * after the View constructor has stored the context.
     */
    public float yStep = dp(48),// y轴每档的高度
            xStep = 0;//x轴每档的宽度

    //上下
    public int verticalGap = (int) dp(26)//上下(包含刻度字体高度和X轴)间距
    , padding = (int) dp(8)//默认间距
    , baseDotRadius = (int) dp(12)//圆点基准尺寸
    , bottomPadding = padding//X轴色块高度
    ;
    //左右
    public float textSize = sp(12)//轴刻度文字大小
    ;
    public int textColor = Color.parseColor("#959595")//轴刻度文字颜色
    ;//两侧
    /**
     * Read from padding, so it must stay declared after that field. At padding 16 px it comes to
     * 16 / 2 + 2 = 10 px.
     */
    public float xOffset = padding / 2f + 2//两侧附加宽度(除左右padding以外)
    ;
    public int gridColor = Color.parseColor("#1c000000")//轴刻度网格线颜色
    ;//虚线格式
    public DashPathEffect gridDashEffect = new DashPathEffect(new float[]{
            5, 5,
    }, 0);
    public int backgroundColor = Color.parseColor("#f7f7f7")//默认绘图区域背景色
            , indicatorColor = Color.parseColor("#0078FF")//指示线颜色
            , dotColor = Color.parseColor("#0078FF")//指示点颜色

    ;
    public String[] yItems = new String[]{"40", "80", "120", "160", "200",};
    public String[] xItems = new String[]{"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PointF origin = new PointF();//绘图原点坐标，绘图区域的左下角
    public RectF plotRect = new RectF();//绘图区域
    public RectF highlightRect = new RectF();//X轴所在的矩形
    public PointF indicatorPoint = new PointF();
    public float dotRadius = baseDotRadius;//指示点大小
    public float lastTouchX = 0;

    public ScrollableChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0,0);
    }
    public ScrollableChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }



    /**
     * Spreads the X items over the plot width minus both insets. With one item there is no spacing
     * and xStep is 0; with none, xStep keeps its old value.
     */
    public void computeXStep() {
        if (xItems.length == 0) {
            //数据项为空
            return;
        }
        if (xItems.length == 1) {
            xStep = 0;
            return;
        }
        // Worked example: a 300 px plot with xOffset 10 and 24 items gives (300 - 20) / 23, about
        // 12.17 px. The first item then sits 10 px in from the left edge and the last 10 px in
        // from the right.
        xStep = (plotRect.width() - 2 * xOffset) / (xItems.length - 1);
    }

    public float valueToY(float value) {
        return origin.y - value * yStep;
    }




    //在偏移量为scroll的位置绘制特定的X索引数据
    public void drawScrolled(Canvas canvas, float scroll) {
        // Guards the division below. xStep is 0 until computed and stays 0 with a single X item,
        // so nothing is drawn then.
        if (xStep == 0) {
            return;
        }
        // Rounds to the nearest slot and keeps the signed remainder: with xStep 12 and scroll 30,
        // index is round(2.5) = 3 and moved is -6. At either end of the plot the index can land
        // one slot outside the item range.
        int index = Math.round(scroll / xStep);
        float moved = scroll - xStep * index;
        drawXItem(canvas, moved, index);
    }
    public void drawXItem(Canvas canvas, float moved, int index) {

    }
    /**
     * Adds 0.5 away from zero so callers that cast to int get the nearest pixel, while float uses
     * such as yStep keep the extra half. With density 1.5, dp(26) is 39.5 and verticalGap becomes
     * 39.
     */
    public float dp(float x) {
        x *= getContext().getResources().getDisplayMetrics().density;
        return x >= 0 ? (x + 0.5f) : (x - 0.5f);
    }

    public float sp(float x) {
        x *= getContext().getResources().getDisplayMetrics().scaledDensity;
        return x + 0.5f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public void drawGrid(Canvas canvas) {
        paint.setStrokeWidth(1);
        paint.setColor(gridColor);
        paint.setPathEffect(gridDashEffect);
        // Line i sits i yStep heights above plotRect.bottom, which onSizeChanged sets to origin.y,
        // so it matches valueToY(i) up to the int truncation.
        for (int i = 0; i < yItems.length; i++) {
            canvas.drawLine(
                    plotRect.left, plotRect.bottom - (int) (i * yStep),
                    plotRect.right, plotRect.bottom - (int) (i * yStep), paint);
        }
        paint.setPathEffect(null);
    }

    public void drawTextCentered(String text, float x, float y, Canvas canvas, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Puts the middle of the glyph box on y. With top -12 and bottom 3 the height is 15 and
        // the baseline goes to y + 4.5, so the box spans y - 7.5 to y + 7.5.
        canvas.drawText(text, x,
                y + textHeight / 2 - fm.bottom, paint);
    }


    /**
     * @return 获取X轴刻度数组
     */
    public String[] getXItems() {
        return xItems;
    }

    /**
     * @return 获取Y轴刻度数组
     */
    public String[] getYItems() {
        return yItems;
    }

    public void drawIndicator(Canvas canvas) {
        //绘制X轴所在的色块
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(highlightRect, padding, padding, paint);
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(1.5f);
        //绘制指示线
        canvas.drawLine(indicatorPoint.x, 0, indicatorPoint.x, highlightRect.top, paint);
        //绘制指示点
        paint.setShader(new RadialGradient(indicatorPoint.x, indicatorPoint.y, baseDotRadius, new int[]{Color.argb(60, 255, 255, 255), Color.argb(20, 0, 0, 0)}, new float[]{.7f, 1f}, Shader.TileMode.MIRROR));
        canvas.drawCircle(indicatorPoint.x, indicatorPoint.y, dotRadius + 4, paint);
        paint.setColor(Color.WHITE);
        paint.setShader(null);
        canvas.drawCircle(indicatorPoint.x, indicatorPoint.y, dotRadius, paint);
        paint.setColor(dotColor);
        canvas.drawCircle(indicatorPoint.x, indicatorPoint.y, padding / 2f, paint);
        // The offset is measured from the first item's x, origin.x + xOffset, so the first slot
        // lies at scroll 0.
        drawScrolled(canvas, indicatorPoint.x - origin.x - xOffset);
    }

    public void drawYLabels(Canvas canvas) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        for (int i = 0; i < yItems.length; i++) {
            String label = yItems[i];
            float width = paint.measureText(label);
            float x = plotRect.left - padding - width;
            float y = (int) (i * yStep);
            drawTextCentered(label, x, plotRect.bottom - y, canvas, paint);
        }
    }


    /**
     * 重置指示点位置
     */
    public void resetIndicator() {
        indicatorPoint.set(origin.x, highlightRect.top + bottomPadding / 2f);
    }

    /** After new data: the indicator back on the first item, and the chart drawn again. */
    public void refresh() {
        resetIndicator();
        invalidate();
    }

    public void moveIndicator(float dx) {
        indicatorPoint.x += dx;//根据移动距离计算指示点新位置
        //限制指示点移动范围
        if (indicatorPoint.x < plotRect.left) {
            indicatorPoint.x = plotRect.left;
        }
        if (indicatorPoint.x > plotRect.right) {
            indicatorPoint.x = plotRect.right;
        }
        //刷新图表
        invalidate();
    }

    /**
     * 绘制图表前景(数据等)
     *
     * @param canvas 用来绘图的Canvas
     */
    public void drawForeground(Canvas canvas) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            //XML编辑器绘制预览时
            canvas.drawColor(Color.WHITE);
        }
        drawGrid(canvas);
        drawYLabels(canvas);
        drawForeground(canvas);
        drawIndicator(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Worked example at density 1: verticalGap 26, yStep 48.5, baseDotRadius 12, padding 8 and
        // five Y items give 26 + 4 * 48.5 + 12 = 232, then 232 + 8 + 8 + 4 = 252 px. The width is
        // taken from the spec as is.
        float ch = verticalGap + (yItems.length - 1) * yStep + baseDotRadius;
        setMeasuredDimension(width, Math.max((int) (ch + padding + padding + padding / 2), 0));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //计算网格所需参数
        paint.setTextSize(textSize);
        // Room for the Y labels is sized by the width of "999" plus one padding.
        float textWidth = paint.measureText("999");
        //绘图区域原点(坐标轴)
        origin.x = textWidth + padding;
        //绘图区域高度(左对齐的情况下，y轴最小刻度画在最下面)
        origin.y = h - padding - bottomPadding - verticalGap - padding / 2f;

        plotRect.set(origin.x, 0, w - dotRadius - 4, origin.y);
        highlightRect.set(plotRect.left, plotRect.bottom + verticalGap, plotRect.right, plotRect.bottom + bottomPadding + verticalGap);
        //指示点初始位置为原点处
        resetIndicator();
        // Must follow plotRect.set, since the step is derived from the plot width.
        computeXStep();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //鼠标按下时，通知父级View不拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                //鼠标抬起时，结束对触摸事件的禁用
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                //计算移动距离
                float dx = currentX - lastTouchX;
                lastTouchX = currentX;
                moveIndicator(dx);
                break;
        }
        return true;
    }

    public OnIndexSelectedListener indexListener;

    /**
     * 设置指示点所在位置变化的监听器
     */
    public void setIndexSelectedListener(OnIndexSelectedListener indexListener) {
        this.indexListener = indexListener;
    }

    /**
     * {@link ScrollableChartView}指示点移动位置监听器
     *
     * @see ScrollableChartView#setIndexSelectedListener(OnIndexSelectedListener)
     */
    public interface OnIndexSelectedListener {
        /**
         * 指示点所在X轴刻度索引变化时会触发该方法
         */
        void onIndexSelected(int xIndex);
    }


    /**
     * 设置X轴刻度数组
     * 该方法可以延迟设置，甚至可以无限设置
     *
     * @param items 新的X轴刻度数组，若为null，相当于传一个长度为0的数组
     */
    public void setXItems(String[] items) {
        boolean count;
        if (items == null) {
            xItems = new String[0];
            count = true;
        } else {
            //刻度数量是否有改变
            count = xItems.length != items.length;
            xItems = items;
        }
        // Runs before computeXStep, so when the count changed the hook still sees the previous
        // xStep.
        onXItemsChanged(xItems);
        if (count) {
            computeXStep();
        }
    }

    /**
     * 设置Y轴刻度数组
     * 该方法可以延迟设置。
     *
     * @param items 新的Y轴刻度数组，若为null，相当于传一个长度为0的数组
     */
    public void setYItems(String[] items) {
        boolean count;
        if (items == null) {
            yItems = new String[0];
            count = true;
        } else {
            //刻度数量是否有改变
            count = yItems.length != items.length;
            yItems = items;
        }
        // A count change alters the height computed in onMeasure, so a new layout is needed; the
        // same count only redraws the labels.
        if (count) {
            //刻度数量发生变化，计算Y刻度位置
            requestLayout();
        } else {
            //刻度数量未变，只要重绘
            invalidate();
        }
    }

    /**
     * 在{@link ScrollableChartView#setXItems(String[])}被调用时会被调用。
     * 你可以在该方法中计算图表等的相关数据，以在{@link ScrollableChartView#drawXItem(Canvas, float, int)}或者{@link ScrollableChartView#drawForeground(Canvas)}中使用。
     */
    public void onXItemsChanged(String[] xItems) {

    }

}
