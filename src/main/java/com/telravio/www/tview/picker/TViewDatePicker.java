package com.telravio.www.tview.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telravio.www.tview.databinding.TViewDatePickerBinding;

import java.util.Calendar;

import app.ui.picker.DatePickerCallback;

/**
 * A row with a year, a month (1 to 12) and a day picker; the day range follows the picked year and
 * month. It reports the whole date whenever one part changes. In month mode the day column is
 * hidden.
 */
public class TViewDatePicker extends LinearLayoutCompat {

    /**
     * Held as 1 to 12, unlike Calendar.MONTH, which starts at 0.
     */
    private int pickedYear;
    private int pickedMonth;
    private int pickedDay;
    private int minYear = 1900;
    private TViewDatePickerBinding views;
    private Callback callback;

    public TViewDatePicker(Context context) {
        super(context);
        tInit(context);
    }

    public TViewDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tInit(context);
    }

    public TViewDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tInit(context);
    }

    public TViewDatePickerBinding getViews() {
        return views;
    }

    /**
     * The views check means a second call does not inflate the layout again.
     */
    synchronized private void tInit(Context context) {
        if (views != null) return;
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER);
        views = TViewDatePickerBinding.inflate(LayoutInflater.from(context), this);
        views.yearPicker.setCallback(new DatePickerCallback(this, 0));
        views.monthPicker.setCallback(new DatePickerCallback(this, 1));
        views.dayPicker.setCallback(new DatePickerCallback(this, 2));
        // Starts on today's date, which also sets up all three ranges.
        setDate(Calendar.getInstance());
    }

    /** Shows the given date; the year column runs from the minimum year to the current year. */
    public void setDate(Calendar calendar) {
        pickedYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0; adding 1 gives the 1 to 12 that the month picker shows.
        pickedMonth = calendar.get(Calendar.MONTH) + 1;
        pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The top year grows to a picked future year so that the pick stays inside the range.
        int maxYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), pickedYear);
        // Likewise the bottom drops below minYear when the picked year is earlier.
        views.yearPicker.setMinNumber(Math.min(minYear, pickedYear));
        views.yearPicker.setMaxNumber(maxYear);
        views.yearPicker.setNumber(pickedYear);
        views.yearPicker.updateView();
        views.monthPicker.setMinNumber(1);
        views.monthPicker.setMaxNumber(12);
        views.monthPicker.setNumber(pickedMonth);
        views.monthPicker.updateView();
        updateDays();
    }

    /**
     * Applies only from the next setDate; the current year range is left as it is.
     */
    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    /** Month mode hides the day column. */
    public void setMonthMode(boolean monthMode) {
        int visibility = monthMode ? View.GONE : View.VISIBLE;
        views.dayPicker.setVisibility(visibility);
        views.dayLabel.setVisibility(visibility);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clears the current time's fields, so only the set year, month and day 1 count.
        calendar.clear();
        calendar.set(pickedYear, pickedMonth - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the day to the month's length: day 31 in February 2023 becomes 28, in 2024 29.
        if (pickedDay > days) pickedDay = days;
        views.dayPicker.setMinNumber(1);
        views.dayPicker.setMaxNumber(days);
        views.dayPicker.setNumber(pickedDay);
        views.dayPicker.updateView();
    }

    /**
     * Year and month changes redo the day range before reporting, so the reported day fits the
     * month.
     */
    public static void onYearPicked(TViewDatePicker picker, int year) {
        picker.pickedYear = year;
        picker.updateDays();
        picker.performCallback();
    }

    public static void onMonthPicked(TViewDatePicker picker, int month) {
        picker.pickedMonth = month;
        picker.updateDays();
        picker.performCallback();
    }

    /**
     * A day change leaves the range as it is and only reports.
     */
    public static void onDayPicked(TViewDatePicker picker, int day) {
        picker.pickedDay = day;
        picker.performCallback();
    }

    private void performCallback() {
        // Reads the callback under the same lock as setCallback; the call runs while holding it.
        synchronized (this) {
            if (callback != null) callback.onTViewDatePicked(pickedYear, pickedMonth, pickedDay);
        }
    }

    public void setCallback(Callback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    public interface Callback {
        void onTViewDatePicked(int year, int month, int day);
    }
}
