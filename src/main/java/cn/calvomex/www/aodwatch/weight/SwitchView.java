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
 * On/off switch drawn as a rounded track with a round thumb. A click runs the click listener
 * first, while {@link #checked} still holds the old state, then flips it; owners undo the flip
 * with setChecked when the change fails.
 */
public class SwitchView extends View {
    public boolean checked;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int onColor = Color.parseColor("#34C759");
    public int offColor = Color.parseColor("#D1D1D6");
    public int thumbColor = Color.WHITE;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so taps reach performClick even without a listener set.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    /**
     * The return value tells only whether a listener ran; the state flips either way.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setChecked(!checked);
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 51 x 31 dp when the parent leaves the size open, e.g. 102 x 62 px at density
        // 2.
        int w = resolveSize((int) (51 * density), widthMeasureSpec);
        int h = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? onColor : offColor);
        // Half alpha dims only the track, because setColor for the thumb resets alpha.
        if (!isEnabled()) {
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb radius is 92% of half the height. For example, h 62 gives radius 31, inset
        // 4.96 and a thumb radius of about 26. Its centre sits one radius in from the right end
        // when checked and from the left end when not.
        float inset = h * 0.08f;
        float cx = checked ? w - radius : radius;
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
