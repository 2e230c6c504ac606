/*
 * A spinner that draws rounded bars around the centre, eight with the default colours, and moves
 * their shades one slot per frame. onSizeChanged sizes the bar and the pivot from the view size.
 * onDraw paints the ring and schedules the next frame. onMeasure keeps the view square.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 自定义加载动画
 */
public class LoadingView extends View {
    public int count;
    /**
     * One shade per slot; count is taken from the length of this array.
     */
    public int[] colors = new int[]{Color.parseColor("#DFDFE0"), Color.parseColor("#DFDFE0"),
            Color.parseColor("#DFDFE0"), Color.parseColor("#DFDFE0"), Color.parseColor("#CECED0"), Color.parseColor("#BDBDC0"),
            Color.parseColor("#ACACAF"), Color.parseColor("#9C9C9F")};
    public int step;
    public final Paint paint;
    public final RectF rect;
    public float angle, centerX, centerY, radius;
    public long delay;


    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        step = 0;
        count = colors.length;
        // One bar per slot. Eight colours give -45 degrees, and eight such rotations bring the
        // canvas back to where it started.
        angle = -360f / count;
        delay = 80;
        centerX = 0f;
        centerY = 0f;
        radius = 0f;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            // The index is length minus 1 minus step minus i, with count added when the result is
            // negative. Example: step 2 and i 7 give -2, which wraps to 6.
            paint.setColor(colors[colors.length - 1 - step - i < 0 ? count + colors.length - 1 - step - i : colors.length - 1 - step - i > count ? colors.length - 1 - step - i - count : colors.length - 1 - step - i]);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.rotate(angle, centerX, centerY);
        }
        // step takes the values 0 to count inclusive before it restarts.
        if (++step > count) {
            step = 0;
        }
        // Each draw schedules the next one after delay milliseconds, so the animation keeps
        // running for as long as the view is drawn.
        postInvalidateDelayed(delay);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int suggestionSize = 200;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Specs that are not exact fall back to 200 px, and the smaller side is used for both so
        // the view is square.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : suggestionSize;
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : suggestionSize;
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w 200 gives bars 25 wide and 62.5 tall, spanning x 87.5 to 112.5 from the top,
        // with radius 12.5 so their ends are round.
        float width = (float) w / (float) count;
        rect.set(
                w / 2f - width / 2,
                0,
                w / 2f + width / 2,
                2.5f * width
        );
        centerX = (float) w / 2f;
        centerY = (float) h / 2f;
        radius = width / 2f;
    }
}
