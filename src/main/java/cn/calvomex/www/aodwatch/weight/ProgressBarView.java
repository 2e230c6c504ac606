/*
 * A horizontal slider with a track, a fill up to the thumb and a ringed thumb, driven by a
 * progress fraction from 0 to 1. onSizeChanged lays out the track and the thumb from the view
 * size, and onDraw paints them from progressValue. onTouchEvent turns the finger's x into a
 * percent and stores it through setProgress. When a listener is set, it also sends a scaled target
 * value to the target screen.
 */
package cn.calvomex.www.aodwatch.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;

import target.TargetChoseListener;

/**
 * 自定义进度条
 */
public class ProgressBarView extends View {
    public final RectF trackRect = new RectF();
    public final RectF fillRect = new RectF();
    public final PointF thumbCenter = new PointF();
    public final Paint paint;
    public final int trackColor;
    public final int fillColor;
    public final int thumbColor;
    public float progressValue = 0;
    public final float barHeight;
    public final float thumbRadius;
    public OnProgressListener listener;

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackColor = Color.parseColor("#14000000");
        fillColor = Color.parseColor("#2e8efa");
        thumbColor = Color.parseColor("#0078ff");
        barHeight = dpToPx(8);
        // The thumb radius is one and a half bar heights, so the thumb stands out above and below
        // the bar.
        thumbRadius = (barHeight / 2) + barHeight;
    }

    public float dpToPx(float dp) {
        // Adds half a pixel in the direction of the sign so that later casts round. Example: 8 dp
        // at density 2 gives 16.5.
        return (dp >= 0 ? 1 : -1) * 0.5f
                + dp * getContext().getResources().getDisplayMetrics().density;
    }

    public int getProgress() {
        // The result is truncated, so 0.999 returns 99.
        return (int) (progressValue * 100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(trackColor);
        canvas.drawRoundRect(trackRect, barHeight / 2, barHeight / 2, paint);
        fillRect.right = trackRect.left + (trackRect.width() * progressValue);
        if (fillRect.right > trackRect.right) {
            fillRect.right = trackRect.right;
        } else if (fillRect.right < thumbRadius) {
            fillRect.right = thumbRadius;
        }
        paint.setColor(fillColor);
        canvas.drawRoundRect(fillRect, barHeight / 2, barHeight / 2, paint);
        thumbCenter.x = fillRect.right;
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, barHeight / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = dpToPx(8);
        // The height is three bar heights plus 8 px, and the width always takes the spec size
        // whatever its mode. Example: at density 2, 16.5 times 3 plus 8 truncates to 57.
        int layoutHeight = (int) ((height * 3) + 8);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, layoutHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track is inset by the thumb radius on each side so the thumb fits at both ends, and
        // it fills the middle third of the height.
        trackRect.set(thumbRadius, h / 3f, w - thumbRadius, h - (h / 3f));
        fillRect.set(trackRect);
        fillRect.right = 0;
        thumbCenter.set(trackRect.left, h / 2f);
        if (isInEditMode()) {
            // Shows 15% in the layout editor preview.
            progressValue = 0.15f;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            if (getWidth() > 0) {
                // The percent is x over the full view width; setProgress clamps it to 0 to 100.
                float i = (x / (float) getWidth()) * 100f;
                setProgress(i);
                if (listener != null) {
                    if (i < 0) i = 0;
                    if (i > 100) i = 100;
                    // The listener must be a TargetChoseListener; any other listener makes this
                    // cast throw ClassCastException.
                    TargetChoseListener targetListener = (TargetChoseListener) listener;
                    switch (targetListener.type) {
                        case 0:
                            // Snaps to half-percent steps, then maps 0 to 100 onto 1000 to 20000.
                            // Example: i of 50.3 snaps to 50 and gives 10500.
                            targetListener.activity.showStepTarget((int) ((int) (i / 0.5f) * 0.5f / 100f * 19000f) + 1000);
                            break;
                        case 1:
                            // Whole percents map onto 100 to 10000, so i of 50.3 gives 5050.
                            targetListener.activity.showHeatStep((int) ((int) i / 100f * 9900f) + 100);
                            break;
                        default:
                            // The same half-percent snap, mapped onto 1000 to 10000, so i of 50.3
                            // gives 5500.
                            targetListener.activity.showDistanceStep((int) ((int) (i / 0.5f) * 0.5f / 100f * 9000f) + 1000);
                            break;
                    }
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setProgress(float progress) {

        this.progressValue = progress / 100f;
        if (progressValue < 0) {
            progressValue = 0;
        } else if (progressValue > 1) {
            progressValue = 1;
        }
        invalidate();
    }

    public void setListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public interface OnProgressListener {
    }
}
