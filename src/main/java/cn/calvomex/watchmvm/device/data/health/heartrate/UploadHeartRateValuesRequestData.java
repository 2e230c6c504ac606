/*
 * Builds the body of a heart-rate upload: a user id and a list of day records. addToday turns 288
 * five-minute samples for the current day into hourly averages. sortAndFilterValues orders days by
 * date, then removes data at or before the first point of latestDay. getStartDate gives the moment
 * one second after a day's first point.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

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

public class UploadHeartRateValuesRequestData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("data")
    public List<HeartRateDayData> data = new LinkedList<>();

    /**
     * Earlier days are dropped and later days are kept. On the same day, points up to and
     * including seconds are trimmed, and the day is removed if it empties.
     */
    private void filterValues(String date, int seconds) {
        Logger2.log("date = [" + date + "], seconds = [" + seconds + "]");
        for (int i = 0; i < data.size(); i++) {
            HeartRateDayData day = data.get(i);
            // Comparing strings orders dates only while all share the zero-padded year-month-day
            // layout.
            int result = date.compareTo(day.date);
            Logger2.log(day.date);
            if (result > 0) {
                data.remove(i);
                // Decrementing i makes the loop revisit the index that the next element slid into.
                i -= 1;
                continue;
            }
            if (result < 0) {
                continue;
            }
            // Only a leading run is removed, so every earlier point goes only when rtData is
            // ascending by time.
            while (day.rtData.size() > 0 && day.rtData.get(0).seconds <= seconds) {
                day.rtData.remove(0);
            }
            if (day.rtData.isEmpty()) {
                data.remove(i);
                i -= 1;
            }
        }
    }

    private static String extractDate(HeartRateDayData dayData) {
        return dayData.date;
    }

    private void sortValues() {
        data.sort(Comparator.comparing(UploadHeartRateValuesRequestData::extractDate));
    }

    public void addToday(int[] results) {
        // Input of any length except 288, or null, is ignored.
        if (results == null || results.length != 288) {
            return;
        }
        HeartRateDayData day = new HeartRateDayData();
        Calendar today = Calendar.getInstance();
        day.date = String.format(
                Locale.ROOT,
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
            // Slots hour*12 through hour*12+11 form one hour. Ten zeros with 70 and 80 average to
            // 150/2 = 75, while an all-zero hour is left out.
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
                // Because min begins at 0, the first non-zero average sets it before Math.min
                // applies.
                if (min == 0) {
                    min = avg;
                }
                max = Math.max(max, avg);
                min = Math.min(min, avg);

                HeartRateRtData rtData = new HeartRateRtData();
                rtData.seconds = hour * 60 * 60;
                rtData.value = avg;
                day.rtData.add(rtData);
            }
        }
        HeartRateSData sData = new HeartRateSData();
        sData.min = min;
        sData.max = max;
        day.sData.add(sData);

        data.add(day);
    }

    /**
     * Falls back to a fixed date when the day or its date is absent or malformed. Gives midnight
     * of the day when it has no first point, and otherwise the moment one second after that point.
     */
    public Date getStartDate(HeartRateDayData dayData) {
        if (dayData == null || TextUtils.isEmpty(dayData.date)) {
            return new Date(119, 7, 1);
        }
        String[] parts = dayData.date.split("-");
        if (parts.length != 3) {
            return new Date(119, 7, 1);
        }
        int year = Integer.parseInt(parts[0]) - 1900;
        // Date's constructor takes years since 1900 and zero-based months.
        int month = Integer.parseInt(parts[1]) - 1;
        int day = Integer.parseInt(parts[2]);
        if (dayData.rtData == null || dayData.rtData.isEmpty() ||
                dayData.rtData.get(0) == null) {
            return new Date(year, month, day);
        }
        // For a first point at 7259, 7260 splits into hour 2, minute 1, second 0.
        int second = dayData.rtData.get(0).seconds + 1;
        int hour = second / 3600;
        second -= hour * 60 * 60;
        int minute = second / 60;
        second -= minute * 60;
        return new Date(year, month, day, hour, minute, second);
    }

    /**
     * Sorting always happens; filtering needs latestDay to have a date and a first point.
     */
    public void sortAndFilterValues(HeartRateDayData latestDay) {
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

    public static String dateOf(HeartRateDayData dayData) {
        return dayData.date;
    }
}
