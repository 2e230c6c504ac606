/*
 * Keeps three linked pickers for year, month and day in step with a Calendar, and stops them from
 * going past today. updatePickers sets the ranges, loads a start date into selectedCal and into
 * the pickers, and attaches a DateSelectListener to each picker. updateDays narrows the day and
 * month ranges for the date it is given. The constructor calls updatePickers with selectedCal,
 * which starts at the current time.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.databinding.ViewDayChoseBinding;

import app.util.AppUtils;

import java.util.Calendar;

import listener.DateSelectListener;

public class DayChoseView extends FrameLayout {

    public boolean initialized = false;
    public ViewDayChoseBinding binding;
    /**
     * Holds the chosen date. It is changed in place with setTime and never replaced, so the
     * Calendar returned by getInstance stays current.
     */
    public final Calendar selectedCal = Calendar.getInstance();
    /**
     * Fixed at construction. Every range limit is measured against this moment.
     */
    public final Calendar today = Calendar.getInstance();

    public DayChoseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        binding = ViewDayChoseBinding.inflate(LayoutInflater.from(context), this);
        updatePickers(selectedCal);
    }

    public Calendar getInstance() {
        return selectedCal;
    }

    /**
     * The month maximum set first holds only until updateDays runs; for a non-null date in an
     * earlier year, updateDays widens it to 12. If initialDate is null, updateDays returns at
     * once, the day range is left untouched and the pickers show today's year, month and day.
     */
    public final void updatePickers(Calendar initialDate) {
        int year = AppUtils.getYear(today);
        binding.tgwcDateYearView.setMax(year);
        binding.tgwcDateYearView.setMin(year - 200);
        int monthNumber = AppUtils.getMonthNumber(today);
        binding.tgwcDateMonthView.setMax(monthNumber);
        binding.tgwcDateMonthView.setMin(1);


        updateDays(initialDate);

        int day = AppUtils.getDayOfMonth(today);
        int month;


        if (initialDate != null) {
            selectedCal.setTime(initialDate.getTime());
            year = AppUtils.getYear(initialDate);
            month = AppUtils.getMonthNumber(initialDate);
            day = AppUtils.getDayOfMonth(initialDate);
        } else {
            year = AppUtils.getYear(today);
            month = AppUtils.getMonthNumber(today);
        }

        binding.tgwcDateYearView.setCurrentVal(year);
        binding.tgwcDateMonthView.setCurrentVal(month);
        binding.tgwcDateDayView.setCurrentVal(day);
        binding.tgwcDateYearView.invalidate();
        binding.tgwcDateMonthView.invalidate();
        binding.tgwcDateDayView.invalidate();
        // Each picker gets its own listener, tagged 0, 1 and 2 for year, month and day.
        binding.tgwcDateYearView.setOnItemSelected(new DateSelectListener(this, 0));
        binding.tgwcDateMonthView.setOnItemSelected(new DateSelectListener(this, 1));
        binding.tgwcDateDayView.setOnItemSelected(new DateSelectListener(this, 2));
    }

    public final void updateDays(Calendar currTime) {
        if (currTime == null) return;
        int to;

        // Only the current month of the current year is limited to today's day
        if (AppUtils.getYear(today) != AppUtils.getYear(currTime)
                || AppUtils.getMonthNumber(today) != AppUtils.getMonthNumber(currTime)) {
            // Example: for any earlier month the maximum is that month's own length, such as 28 or
            // 31. In the current month it stops at today's day.
            to = currTime.getActualMaximum(Calendar.DAY_OF_MONTH);

        } else {
            to = AppUtils.getDayOfMonth(today);
        }
        binding.tgwcDateDayView.setMin(1);
        binding.tgwcDateDayView.setMax(to);

        int maxMonth;

        if (AppUtils.getYear(today) != AppUtils.getYear(currTime)) {
            // Calendar.MONTH is zero-based, so the Gregorian actual maximum of 11 becomes 12.
            maxMonth = currTime.getActualMaximum(Calendar.MONTH) + 1;
        } else {
            maxMonth = AppUtils.getMonthNumber(today);
        }
        binding.tgwcDateMonthView.setMax(maxMonth);
        binding.tgwcDateMonthView.setMin(1);

    }

}
