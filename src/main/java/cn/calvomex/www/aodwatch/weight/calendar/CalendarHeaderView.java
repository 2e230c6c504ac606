package cn.calvomex.www.aodwatch.weight.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One month as a grid (weeks from Monday) under a header with the month; taps on the header's
 * left or right third go to the month before or after, a tap on a day reports it. Days the adapter
 * marks get a dot; days after today can't be chosen.
 */
public class CalendarHeaderView extends View {

    /** Tells which days are marked. */
    public interface Adapter {
        boolean isMarked(int year, int month, int day);
    }

    public interface OnDayChoseListener {
        void onDayChose(Date date);
    }

    public Adapter adapter;
    public OnDayChoseListener onDayChose;
    /** First day of the month shown. */
    public final Calendar month = Calendar.getInstance();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.BLACK;
    public int disabledColor = Color.LTGRAY;
    public int markColor = Color.parseColor("#FF9500");

    public CalendarHeaderView(Context context) {
        this(context, null);
    }

    public CalendarHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Keeps month on day 1 so firstColumn reads the weekday of the month's start. Adding
        // months to day 1 never clamps, as it would from the 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Midnight of day 1, so that clones set to a day compare by date: today at midnight is not
        // after the current time and stays selectable.
        clearTime(month);
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public void setup(Adapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnDayChose(OnDayChoseListener listener) {
        this.onDayChose = listener;
    }

    public void showMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        invalidate();
    }

    private float rowHeight() {
        // One header row plus up to six week rows. A 31-day month starting on Sunday starts at
        // index 6, and day 31 falls at index 36, which is in the sixth week row.
        return getHeight() / 7f;
    }

    /** Column (Monday 0) of the month's first day. */
    private int firstColumn() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday (2) gives column 0 and Sunday
        // (1) gives (1 + 5) % 7 = 6. This relies on month being set to day 1.
        return (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 320 x 300 dp by default. resolveSize lets an exact or smaller parent spec win.
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (300 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cell = getWidth() / 7f;
        float row = rowHeight();
        paint.setTextSize(16 * density);
        paint.setColor(textColor);
        canvas.drawText("<", cell / 2, row * 0.6f, paint);
        canvas.drawText(">", getWidth() - cell / 2, row * 0.6f, paint);
        canvas.drawText(String.format(Locale.getDefault(), "%d-%02d",
                month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1), getWidth() / 2f, row * 0.6f, paint);
        Calendar today = Calendar.getInstance();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        for (int day = 1; day <= days; day++) {
            // Cell index counts from Monday of the first week row. For example, with first = 6,
            // day 2 is index 7: column 0, second week row.
            int index = first + day - 1;
            float cx = (index % 7) * cell + cell / 2;
            float top = (1 + index / 7) * row;
            Calendar date = (Calendar) month.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            // Days after the current moment are drawn greyed out; onTouchEvent refuses the same
            // days.
            paint.setColor(date.after(today) ? disabledColor : textColor);
            canvas.drawText(String.valueOf(day), cx, top + row * 0.55f, paint);
            // The adapter gets a 1-based month, unlike Calendar.MONTH.
            if (adapter != null && adapter.isMarked(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day)) {
                paint.setColor(markColor);
                canvas.drawCircle(cx, top + row * 0.8f, 2.5f * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims the gesture on DOWN; otherwise the view would not receive the UP that does the
        // work.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        performClick();
        float row = rowHeight();
        float cell = getWidth() / 7f;
        // Header row: only the outer thirds change the month. A tap on the middle third is still
        // consumed.
        if (event.getY() < row) {
            if (event.getX() < getWidth() / 3f) showMonth(-1);
            else if (event.getX() > getWidth() * 2 / 3f) showMonth(1);
            return true;
        }
        // The header row is subtracted, so the first week row gives indices 0..6.
        int index = ((int) (event.getY() / row) - 1) * 7 + (int) (event.getX() / cell);
        int day = index - firstColumn() + 1;
        // Blank cells before day 1 or after the last day give days outside the month and are
        // ignored.
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return true;
        Calendar date = (Calendar) month.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        // A future day is not reported, even though the tap is consumed.
        if (!date.after(Calendar.getInstance()) && onDayChose != null) {
            onDayChose.onDayChose(date.getTime());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
