/*
 * Keeps the selected day, week and month as three calendars and turns whichever one rangeType
 * points at into display labels and request date ranges. Callers change the range with shift,
 * select or setRangeType, and each of these ends in refreshLabels when the change is accepted.
 * refreshLabels rewrites startText, endText, dayCount and labels, so those fields are only current
 * after such a call. canMove compares the chosen calendar with todayCalendar to stop forward moves
 * past today. buildRequest, buildSportRequest and refreshLabels all use tempCalendar as scratch,
 * so calls should come from one thread.
 */
package health;

import android.util.Pair;

import cn.calvomex.watchmvm.device.data.health.HealthDataRequest;
import cn.calvomex.watchmvm.device.data.sport.SportDataRequest;
import cn.calvomex.www.aodwatch.App;

import app.util.AppUtils;
import app.util.StringConcat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateRangeHelper {

    /**
     * 0 day, 1 week, 2 month; any other value makes the switches below do nothing and canMove
     * return false.
     */
    public int rangeType = 0; //day, week, month

    public final Calendar dayCalendar = Calendar.getInstance();
    /**
     * Holds the last day of the selected week; the week is that day and the six before it.
     */
    public final Calendar weekCalendar = Calendar.getInstance();
    public final Calendar monthCalendar = Calendar.getInstance();
    /**
     * Set at construction and not changed by any code here, so today stays the creation day for
     * this helper's lifetime.
     */
    public final Calendar todayCalendar = Calendar.getInstance();
    /**
     * Scratch calendar shared by buildRequest, buildSportRequest and refreshLabels; its value
     * between calls has no meaning.
     */
    public final Calendar tempCalendar = Calendar.getInstance();

    public final DateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public final DateFormat monthFormat = new SimpleDateFormat("yyyy/MM", Locale.getDefault());

    {
        new SimpleDateFormat("MM/dd", Locale.getDefault());
    }

    /**
     * Used for request bounds and also for the week and month chart labels.
     */
    public final DateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public final String[] hourLabels = new String[] {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00",
            "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00"};
    /**
     * 288 five-minute slots cover one day (24 × 12).
     */
    public final String[] minuteLabels = new String[288];

    /**
     * 0 picks hourLabels, anything else minuteLabels; only read for the day range.
     */
    public int labelMode = 0; //hour, minute
    public String[] labels;
    public String startText;
    public String endText;
    /**
     * 24 for a day, 7 for a week, or the month's length in days.
     */
    public int dayCount;

    public DateRangeHelper() {
        for (int j=0; j<minuteLabels.length; j++) {
            // Slot j starts j*5 minutes after midnight; e.g. j=150 gives 750 minutes, which
            // formats as 12:30.
            int count = j*5;
            minuteLabels[j] = twoDigit(count/60)+":"+twoDigit(count%60);
        }
    }

    public void shift(int dir) {
        // Forward moves are refused once canMove(false) says the range already reaches today;
        // backward moves are never blocked here.
        if (dir>0 && !canMove(false)) return;
        switch (rangeType) {
            case 0:
                dayCalendar.add(Calendar.DAY_OF_MONTH, dir);
                break;
            case 1:
                // A week moves by whole weeks, so its end weekday stays the same.
                weekCalendar.add(Calendar.DAY_OF_MONTH, dir*7);
                break;
            case 2:
                // canMove compares days of the year, which lets a month before today's day step on
                // into the next month; the month itself must be before today's.
                if (dir>0 && monthCalendar.get(Calendar.YEAR)*12+monthCalendar.get(Calendar.MONTH)
                        >= todayCalendar.get(Calendar.YEAR)*12+todayCalendar.get(Calendar.MONTH)) return;
                monthCalendar.add(Calendar.MONTH, dir);
        }
        refreshLabels();
    }

    public boolean select(Date date, boolean shift, boolean force) {
        switch (rangeType) {
            case 0:
                return setCalendarDate(dayCalendar, date, shift, force);
            case 1:
                // The week case passes true instead of force, so a chosen week is accepted even
                // when canMove rejects it.
                return setCalendarDate(weekCalendar, date, shift, true);
            case 2:
                return setCalendarDate(monthCalendar, date, shift, force);
        }
        return false;
    }

    /**
     * Sets the date, then restores the old one if canMove rejects the result and force is off;
     * returns whether the new date was kept. Only a kept date triggers refreshLabels. canMove
     * reads rangeType, so the calendar passed should be the one for the current range.
     */
    public final boolean setCalendarDate(Calendar calendar, Date date, boolean shift, boolean force) {
        Date setTo = calendar.getTime();
        calendar.setTime(date);
        if (!canMove(shift) && !force) {
            calendar.setTime(setTo);
            return false;
        }
        refreshLabels();
        return true;
    }

    public final String twoDigit(int x) {
        // Pads single digits: 7 gives 07, 12 stays 12.
        return x<10? StringConcat.concat("0", x) : String.valueOf(x);
    }

    public HealthDataRequest buildRequest() {
        HealthDataRequest healthDataRequest = new HealthDataRequest();
        switch (rangeType) {
            case 0:
                // A day request uses the same date for start and end.
                healthDataRequest.startTime = requestFormat.format(dayCalendar.getTime());
                healthDataRequest.endTime = healthDataRequest.startTime;
                break;
            case 1:
                tempCalendar.setTime(weekCalendar.getTime());
                healthDataRequest.endTime = requestFormat.format(tempCalendar.getTime());
                // Week bounds are the stored end day and six days back; an end on the 14th gives a
                // start on the 8th.
                tempCalendar.add(Calendar.DATE, -6);
                healthDataRequest.startTime = requestFormat.format(tempCalendar.getTime());
                break;
            case 2:
                tempCalendar.setTime(monthCalendar.getTime());
                // Month bounds run from day 1 to getActualMaximum, e.g. day 28 or 29 for February.
                tempCalendar.set(Calendar.DATE, 1);
                healthDataRequest.startTime = requestFormat.format(tempCalendar.getTime());
                tempCalendar.set(Calendar.DATE, monthCalendar.getActualMaximum(Calendar.DATE));
                healthDataRequest.endTime = requestFormat.format(tempCalendar.getTime());
        }
        // A failure reading the user id is printed and the request is returned with uid left as it
        // was.
        try {
            healthDataRequest.uid = App.userViewModel.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthDataRequest;
    }

    /**
     * Same date ranges as buildRequest, with sportType placed in mode.
     */
    public SportDataRequest buildSportRequest(int sportType) {
        SportDataRequest dataRequest = new SportDataRequest();
        switch (rangeType) {
            case 0:
                dataRequest.startTime = requestFormat.format(dayCalendar.getTime());
                dataRequest.endTime = dataRequest.startTime;
                break;
            case 1:
                tempCalendar.setTime(weekCalendar.getTime());
                dataRequest.endTime = requestFormat.format(tempCalendar.getTime());
                tempCalendar.add(Calendar.DATE, -6);
                dataRequest.startTime = requestFormat.format(tempCalendar.getTime());
                break;
            case 2:
                tempCalendar.setTime(monthCalendar.getTime());
                tempCalendar.set(Calendar.DATE, 1);
                dataRequest.startTime = requestFormat.format(tempCalendar.getTime());
                tempCalendar.set(Calendar.DATE, monthCalendar.getActualMaximum(Calendar.DATE));
                dataRequest.endTime = requestFormat.format(tempCalendar.getTime());
        }
        dataRequest.mode = sportType;
        try {
            dataRequest.uid = App.userViewModel.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataRequest;
    }

    public Calendar getCurrentCalendar() {
        // Returns a new calendar, so callers can change it without moving the stored range; an
        // unknown rangeType gives the current time.
        Calendar calendar = Calendar.getInstance();
        switch (rangeType) {
            case 0:
                calendar.setTime(dayCalendar.getTime());
                break;
            case 1:
                calendar.setTime(weekCalendar.getTime());
                break;
            case 2:
                calendar.setTime(monthCalendar.getTime());
                break;
        }
        return calendar;
    }

    /**
     * For days, shift true lets today itself pass while false demands a day before today; the week
     * test is always strict and the month test always inclusive. A calendar in an earlier year
     * passes at once.
     */
    public final boolean canMove(boolean shift) {
        switch (rangeType) {
            case 0:
                return dayCalendar.get(Calendar.YEAR) < todayCalendar.get(Calendar.YEAR) ||
                        (shift? dayCalendar.get(Calendar.DAY_OF_YEAR) <= todayCalendar.get(Calendar.DAY_OF_YEAR)
                                : dayCalendar.get(Calendar.DAY_OF_YEAR) < todayCalendar.get(Calendar.DAY_OF_YEAR));
            case 1:
                return weekCalendar.get(Calendar.YEAR) < todayCalendar.get(Calendar.YEAR) ||
                        weekCalendar.get(Calendar.DAY_OF_YEAR) < todayCalendar.get(Calendar.DAY_OF_YEAR);
            case 2:
                return monthCalendar.get(Calendar.YEAR) < todayCalendar.get(Calendar.YEAR) ||
                        monthCalendar.get(Calendar.DAY_OF_YEAR) <= todayCalendar.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }

    /**
     * The month follows the current day. The week is set so it ends on a weekday computed from
     * AppUtils.getWeekdayOffset: the code steps back by the index (7 when the index is 0) and
     * then forward 7 days. For example, with an index of 3 the week ends 4 days after the current
     * day. The range is then re-aimed.
     */
    public void setRangeType(int type) {
        this.rangeType = type;
        // Switching ranges aligns the month to the selected day, replacing any earlier month
        // choice.
        monthCalendar.setTime(dayCalendar.getTime());
        Calendar tempCalendar = dayCalendar;

        int offset = AppUtils.getWeekdayOffset(tempCalendar);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tempCalendar.getTime());
        calendar.add(Calendar.DATE, -(offset == 0 ? 7 : offset));
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(calendar.getTime());
        calendar.add(Calendar.DATE, 7);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(calendar.getTime());
        // Only the second element of the pair is kept, so weekCalendar stores the week's last day.
        weekCalendar.setTime(new Pair<>(startTime, endTime).second.getTime());
        refreshLabels();
    }

    public final void refreshLabels() {
        Calendar calendar = tempCalendar;
        switch (rangeType) {
            case 0:
                calendar.setTime(dayCalendar.getTime());
                startText = endText = dayFormat.format(calendar.getTime());
                // Minute mode also reports 24 here; only the labels differ.
                dayCount = 24;
                break;
            case 1:
                calendar.setTime(weekCalendar.getTime());
                Date endDate = calendar.getTime();
                endText = dayFormat.format(endDate);
                calendar.add(Calendar.DATE, -6);
                startText = dayFormat.format(calendar.getTime());
                dayCount = 7;
                break;
            case 2:
                calendar.setTime(monthCalendar.getTime());
                startText = endText = monthFormat.format(calendar.getTime());
                dayCount = calendar.getActualMaximum(Calendar.DATE);
                break;
        }

        calendar = tempCalendar;
        switch (rangeType) {
            case 0:
                if (labelMode == 0) {
                    labels = hourLabels;
                } else {
                    labels = minuteLabels;
                }
                break;
            case 1:
                calendar.setTime(weekCalendar.getTime());
                labels = new String[7];
                // Step back 7 days, then forward one day per label, so the labels run from six
                // days before the end day up to the end day.
                calendar.add(Calendar.DATE, -7);
                for (int j=0; j<labels.length; j++) {
                    calendar.add(Calendar.DATE, 1);
                    labels[j] = requestFormat.format(calendar.getTime());
                }
                break;
            case 2:
                calendar.setTime(monthCalendar.getTime());
                // The length is read before set(DATE, 1), but the month is unchanged, so it equals
                // the month's day count.
                labels = new String[calendar.getActualMaximum(Calendar.DATE)];
                calendar.set(Calendar.DATE, 1);
                for (int j=0; j<labels.length; j++) {
                    // The first pass adds 0, so label 0 is day 1; each later pass adds one day.
                    calendar.add(Calendar.DATE, j==0? 0 : 1);
                    labels[j] = requestFormat.format(calendar.getTime());
                }
        }
    }
}
