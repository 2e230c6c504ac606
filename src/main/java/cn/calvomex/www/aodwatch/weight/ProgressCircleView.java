/*
 * Draws a circular progress ring: a full background circle with a foreground arc whose sweep is
 * the progress percentage of 360 degrees. The constructor reads the stroke width, colours and
 * progress from XML attributes and sets up the shared stroke paint once. onMeasure forces a square
 * size, and onSizeChanged derives the ring rectangle and centre from that size for onDraw to use.
 * setProgress stores the new value and invalidates so the next draw picks it up.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.listeners.StyleableIds;

import cn.calvomex.www.aodwatch.test.R;

/**
 * @description 圆环进度条
 */
public class ProgressCircleView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float strokeWidth = 32;
    public float progress = 0.0f;
    public int backgroundColor = Color.parseColor("#ebf4ff");
    /**
     * getContext() works during field initialisation because the View superclass constructor has
     * already stored the context; the attribute read below can override this value.
     */
    public int progressColor = getContext().getColor(R.color.color_main_1);
    public float centerX, centerY;

    public ProgressCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.secondaryAttrs);
        strokeWidth = a.getDimension(3, strokeWidth);
        progressColor = a.getColor(1, progressColor);
        backgroundColor = a.getColor(0, backgroundColor);
        // Progress is on a 0–100 scale, since onDraw divides it by 100.
        progress = a.getInt(2, 0);
        a.recycle();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // In the layout-editor preview a zero progress would show no arc, so 55 is shown instead.
        if (isInEditMode() && progress == 0.0f) {
            progress = 55.0f;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Android measures arc angles from the 3 o'clock position, so rotating by -90 around the
        // centre makes the progress arc start at 12 o'clock. Example: progress 55 sweeps 55 / 100
        // * 360 = 198 degrees.
        canvas.rotate(-90, centerX, centerY);
        paint.setColor(progressColor);
        canvas.drawArc(bounds, 0, progress / 100 * 360, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 200 px is used for any side that is not EXACTLY, and the smaller side wins, so an exact
        // 300 width with wrap_content height measures 200 x 200.
        int width = 200;
        int height = 200;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        int minSize = Math.min(width, height);

        setMeasuredDimension(minSize, minSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // Insetting by half the stroke keeps the ring inside the view: with stroke 32 and a 200 px
        // view the ring rectangle spans 16..184 on both axes.
        bounds.set(
                strokeWidth / 2f,
                strokeWidth / 2f,
                w - strokeWidth / 2f,
                h - strokeWidth / 2f
        );
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
