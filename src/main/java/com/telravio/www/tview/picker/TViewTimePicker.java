/*
 * Lays out an hour picker and a minute picker side by side with labels, starting at the current
 * local time. Whenever either picker reports a new value, the pair is passed on through Callback.
 * tInit inflates the layout, reads the label strings from XML and sets the pickers to the ranges
 * 0..23 and 0..59. Each picker's callback stores one field and then reports both.
 */
package com.telravio.www.tview.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telravio.www.tview.R;
import com.telravio.www.tview.databinding.TViewTimePickerBinding;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TViewTimePicker extends LinearLayoutCompat {

    private int pickedHour;
    private int pickedMinute;
    /**
     * Non-null once tInit has run, which lets tInit return early on a second call.
     */
    private TViewTimePickerBinding views;
    private Callback callback;

    public TViewTimePicker(Context context) {
        super(context);
        tInit(context, null, 0);
    }

    /**
     * Gives callers direct access to the inner pickers and labels.
     */
    public TViewTimePickerBinding getViews() {
        return views;
    }

    public void onHourPicked(int hour) {
        pickedHour = hour;
        performCallback();
    }

    public void onMinutePicked(int minute) {
        pickedMinute = minute;
        performCallback();
    }

    /**
     * Reports the latest stored pair, so an hour change passes along the last stored minute, and
     * the reverse.
     */
    private void performCallback() {
        synchronized (this) {
            if (callback != null) callback.onTViewTimePicked(pickedHour, pickedMinute);
        }
    }

    public void setCallback(Callback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    public TViewTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tInit(context, attrs, 0);
    }

    public TViewTimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tInit(context, attrs, defStyleAttr);
    }

    synchronized private void tInit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (views != null) return;
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        views = TViewTimePickerBinding.inflate(inflater, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TViewTimePicker, defStyleAttr, 0);
        // Without XML labels, the library strings t_view_hour and t_view_minute are used.
        int hourLabel = typedArray.getResourceId(R.styleable.TViewTimePicker_tView_timePicker_hourLabel, R.string.t_view_hour);
        int minuteLabel = typedArray.getResourceId(R.styleable.TViewTimePicker_tView_timePicker_minuteLabel, R.string.t_view_minute);
        views.hourLabel.setText(hourLabel);
        views.minuteLabel.setText(minuteLabel);
        typedArray.recycle();

        // Uses the default time zone. HOUR_OF_DAY runs 0..23 and MINUTE 0..59, matching the picker
        // ranges below.
        Calendar calendar = GregorianCalendar.getInstance();
        pickedHour = calendar.get(Calendar.HOUR_OF_DAY);
        pickedMinute = calendar.get(Calendar.MINUTE);

        views.hourPicker.setMinNumber(0);
        views.hourPicker.setMaxNumber(23);
        views.hourPicker.setNumber(pickedHour);
        views.hourPicker.setCallback(this::onHourPicked);
        // The values set above only reach the screen once updateView rebuilds the rows.
        views.hourPicker.updateView();
        views.minutePicker.setMinNumber(0);
        views.minutePicker.setMaxNumber(59);
        views.minutePicker.setNumber(pickedMinute);
        views.minutePicker.setCallback(this::onMinutePicked);
        views.minutePicker.updateView();
    }

    public interface Callback {
        public void onTViewTimePicked(int hour, int minute);
    }

}
