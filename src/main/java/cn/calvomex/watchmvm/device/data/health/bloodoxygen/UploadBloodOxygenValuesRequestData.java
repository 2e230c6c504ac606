/*
 * Builds the body of a blood-oxygen upload: a user id plus a list of day records. addToday
 * condenses 288 five-minute samples into hourly averages for the current day. sortAndFilterValues
 * orders the days by date, then drops everything at or before the first point of latestDay, so
 * only later data is left. getStartDate turns a day's first point into the moment one second after
 * it.
 */
package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import logging.Logger2;

public class UploadBloodOxygenValuesRequestData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("data")
    public List<BloodOxygenDayData> data = new LinkedList<>();

    /**
     * Days before date are removed whole and later days are kept whole. On the matching day,
     * points at or before seconds are removed, and the day goes too if none remain.
     */
    private void filterValues(String date, int seconds) {
        Logger2.log("date = [" + date + "], seconds = [" + seconds + "]");
        for (int i = 0; i < data.size(); i++) {
            BloodOxygenDayData day = data.get(i);
            // Plain string comparison orders dates correctly only while every date has the same
            // zero-padded year-month-day width.
            int result = date.compareTo(day.date);
            Logger2.log(day.date);
            if (result > 0) {
                data.remove(i);
                // Stepping back after a removal makes the next pass read the element that shifted
                // into index i.
                i -= 1;
                continue;
            }
            if (result < 0) {
                continue;
            }
            // Trimming stops at the first later point, so it drops every earlier point only when
            // rtData is in ascending time order.
            while (day.rtData.size() > 0 && day.rtData.get(0).seconds <= seconds) {
                day.rtData.remove(0);
            }
            if (day.rtData.isEmpty()) {
                data.remove(i);
                i -= 1;
            }
        }
    }

    private static String extractDate(BloodOxygenDayData dayData) {
        return dayData.date;
    }

    private void sortValues() {
        data.sort(Comparator.comparing(UploadBloodOxygenValuesRequestData::extractDate));
    }

    public void addToday(int[] results) {
        // A null array, or one whose length is other than 288, leaves data unchanged.
        if (results == null || results.length != 288) {
            return;
        }
        BloodOxygenDayData day = new BloodOxygenDayData();
        Calendar today = Calendar.getInstance();
        day.date = String.format(
                Locale.US,
                "%d-%02d-%02d",
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DATE)
        );
        day.rtData = new ArrayList<>();
        day.sData = new ArrayList<>();

        // 288 five-minute samples are averaged into one value per hour, ignoring zeros
        int min = 0, max = 0;
        for (int hour = 0; hour < 24; hour++) {
            int validCount = 0;
            int avg = 0;
            // Hour h reads slots h*12 to h*12+11. An hour holding 96 and 98 among ten zeros gives
            // (96+98)/2 = 97, and an all-zero hour adds no point.
            for (int minute = 0; minute < 60 / 5; minute++) {
                int realMinute = minute + hour * 12;
                int rt = results[realMinute];
                if (rt != 0) {
                    validCount += 1;
                }
                avg += rt;
            }
            if (validCount != 0) {
                avg /= validCount;
            }
            if (avg != 0) {
                // min starts at 0, so the first non-zero average must seed it before Math.min can
                // lower it.
                if (min == 0) {
                    min = avg;
                }
                max = Math.max(max, avg);
                min = Math.min(min, avg);

                BloodOxygenRtData rtData = new BloodOxygenRtData();
                rtData.seconds = hour * 60 * 60;
                rtData.value = avg;
                day.rtData.add(rtData);
            }
        }
        BloodOxygenSData sData = new BloodOxygenSData();
        sData.min = min;
        sData.max = max;
        day.sData.add(sData);

        data.add(day);
    }

    /**
     * Returns a fixed fallback when the day or its date is missing or not in three parts, midnight
     * of that day when it has no first point, and otherwise one second after its first point.
     */
    public Date getStartDate(BloodOxygenDayData dayData) {
        if (dayData == null || TextUtils.isEmpty(dayData.date)) {
            return new Date(119, 7, 1);
        }
        String[] parts = dayData.date.split("-");
        if (parts.length != 3) {
            return new Date(119, 7, 1);
        }
        int year = Integer.parseInt(parts[0]) - 1900;
        // Date counts years from 1900 and months from zero.
        int month = Integer.parseInt(parts[1]) - 1;
        int day = Integer.parseInt(parts[2]);
        if (dayData.rtData == null || dayData.rtData.isEmpty() ||
                dayData.rtData.get(0) == null) {
            return new Date(year, month, day);
        }
        // A first point at 3600 gives 3601, which splits into hour 1, minute 0, second 1.
        int second = dayData.rtData.get(0).seconds + 1;
        int hour = second / 3600;
        second -= hour * 60 * 60;
        int minute = second / 60;
        second -= minute * 60;
        return new Date(year, month, day, hour, minute, second);
    }

    /**
     * The sort always runs; the filter is skipped when latestDay has no date or no first point.
     */
    public void sortAndFilterValues(BloodOxygenDayData latestDay) {
        sortValues();
        if (latestDay == null || TextUtils.isEmpty(latestDay.date)) {
            return;
        }
        if (latestDay.rtData == null || latestDay.rtData.isEmpty() ||
                latestDay.rtData.get(0) == null) {
            return;
        }
        String date = latestDay.date;
        int seconds = latestDay.rtData.get(0).seconds;
        filterValues(date, seconds);
    }

    public static String dateOf(BloodOxygenDayData dayData) {
        return dayData.date;
    }
}
