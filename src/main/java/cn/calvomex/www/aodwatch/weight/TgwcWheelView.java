package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import function.ValueFunction;

/**
 * Vertical wheel picker over the positions min..max. Each position shows the entry of the data
 * list at that index (or the number itself without data); the selected one is drawn large in the
 * middle with its neighbours above and below. Dragging moves the selection one position per row
 * height; when the finger lifts the listener gets the selected position as a Float.
 */
public class TgwcWheelView extends View {
    public final List<String> data = new ArrayList<>();
    public float min = 0f;
    public float max = 0f;
    /**
     * Kept within min..max by setCurrentVal.
     */
    public float currentVal = 0f;
    public ValueFunction onItemSelected;
    public int textColor = Color.GRAY;
    public int selectedTextColor = Color.BLACK;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private float downVal;

    public TgwcWheelView(Context context) {
        this(context, null);
    }

    public TgwcWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> values) {
        data.clear();
        if (values != null) data.addAll(values);
        invalidate();
    }

    /**
     * Does not re-clamp currentVal; call setCurrentVal after changing the range.
     */
    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setCurrentVal(float value) {
        currentVal = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnItemSelected(ValueFunction listener) {
        this.onItemSelected = listener;
    }

    /**
     * Position minus min indexes the data, e.g. min 1 and position 3 give data[2]. With data
     * present, an out-of-range index shows as an empty string.
     */
    public String labelOf(int position) {
        int index = (int) (position - min);
        if (!data.isEmpty()) {
            return index >= 0 && index < data.size() ? data.get(index) : "";
        }
        return String.valueOf(position);
    }

    private float rowHeight() {
        return getResources().getDisplayMetrics().density * 40;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows high and three rows wide by default, i.e. 200 x 120 dp.
        int h = resolveSize((int) (rowHeight() * 5), heightMeasureSpec);
        int w = resolveSize((int) (rowHeight() * 3), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Draws the rounded position and two on each side, skipping any outside min..max.
        int current = Math.round(currentVal);
        for (int offset = -2; offset <= 2; offset++) {
            int position = current + offset;
            if (position < min || position > max) continue;
            boolean selected = offset == 0;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(density * (selected ? 22 : 16));
            // Subtracting half of ascent plus descent centres the text vertically on its row line.
            canvas.drawText(labelOf(position), cx, cy + offset * rowHeight() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true here is what brings the later move and up events.
                downVal = currentVal;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up raises the value by one position per row, measured from the down
                // point. At density 2 a row is 80 px, so dragging 200 px up from 5 gives
                // round(7.5) = 8, which is then clamped.
                setCurrentVal(Math.round(downVal + (downY - event.getY()) / rowHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                setCurrentVal(Math.round(currentVal));
                // performClick keeps accessibility clicks working; after it, the listener gets the
                // settled position.
                performClick();
                if (onItemSelected != null) onItemSelected.apply(currentVal);
                return true;
            // ACTION_CANCEL lands here: the dragged value stays and no listener is told.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
