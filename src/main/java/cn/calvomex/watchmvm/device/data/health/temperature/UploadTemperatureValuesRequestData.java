/*
 * Upload body of a user's temperature days. As with sleep, the days are sorted by date and trimmed
 * against the newest record the server holds, and getStartDate derives the next start time from
 * that record. addToday appends today's day built from raw readings averaged per hour.
 */
package cn.calvomex.watchmvm.device.data.health.temperature;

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

public class UploadTemperatureValuesRequestData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("data")
    public List<TemperatureDayData> data = new LinkedList<>();

    public void sortValues() {
        // String order equals date order only for zero-padded yyyy-MM-dd text; a null date makes
        // the comparator throw.
        data.sort(Comparator.comparing(o -> o.date));
    }

    public void filterValues(String date, int seconds) {
        Logger2.g("date = [" + date + "], seconds = [" + seconds + "]");
        for (int i = 0; i < data.size(); i++) {
            TemperatureDayData sd = data.get(i);

            // sd.date < date, 删除原有数据
            // sd.date = date, 只剩下 > {seconds} 的数据
            // sd.date > date, 存留该数据
            int compareResult = date.compareTo(sd.date);

            Logger2.g(sd.date + "");

            if (compareResult > 0) {
                // i is decremented so the next element, which shifted into this index, is still
                // checked.
                data.remove(i--);
            } else if (compareResult == 0) {
                // Stripping stops at the first later sample, so samples must be in ascending time
                // order for the trim to be complete.
                while (sd.rtData.size() > 0) {
                    TemperatureRtData first = sd.rtData.get(0);
                    if (first.seconds <= seconds) {
                        sd.rtData.remove(0);
                        continue;
                    }
                    break;
                }
                if (sd.rtData.isEmpty()) data.remove(i--);
            }
        }
    }

    public void sortAndFilterValues(TemperatureDayData ignore) {
        sortValues();
        // A null first sample is also guarded here, because its seconds become the cut-off.
        if (ignore == null || TextUtils.isEmpty(ignore.date) || ignore.rtData == null || ignore.rtData.isEmpty() || ignore.rtData.get(0) == null)
            return;
        filterValues(ignore.date, ignore.rtData.get(0).seconds);
    }

    public Date getStartDate(TemperatureDayData data) {
        if (data == null || TextUtils.isEmpty(data.date)) {
            // 2019-08-01
            return new Date(119, 7, 1);
        }
        String str = data.date;

        String[] split = str.split("-");
        if (split.length != 3) {
            // 2019-08-01
            return new Date(119, 7, 1);
        }
        int year = Integer.parseInt(split[0]) - 1900;
        int month = Integer.parseInt(split[1]) - 1;
        int date = Integer.parseInt(split[2]);

        List<TemperatureRtData> rtData = data.rtData;
        if (rtData == null || rtData.isEmpty() || rtData.get(0) == null) {
            return new Date(year, month, date);
        }

        // The extra second places the start just after the first sample: 30615 gives 30616, which
        // is 08:30:16 local time on that date.
        int s = rtData.get(0).seconds + 1;

        int hour = s / 3600;
        s %= 3600;
        int minute = s / 60;
        int second = s % 60;

        return new Date(year, month, date, hour, minute, second);
    }

    public void addToday(float[] temperatures) {
        // Exactly 288 readings, 24 hours times 12 per hour, are required; any other input is
        // ignored without a day being added.
        if (temperatures == null || temperatures.length != 288) return;

        TemperatureDayData todayTemp = new TemperatureDayData();

        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the plus one; the year is printed unpadded.
        todayTemp.date = String.format(Locale.ROOT, "%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));
        todayTemp.rtData = new ArrayList<>();
        todayTemp.sData = new ArrayList<>();

        float minTemperature = 0;
        float maxTemperature = 0;
        for (int i = 0; i < 24; i++) {
            float temp = 0;
            int valid = 0;
            // Zero readings count as missing: hour values 36.0, 36.3 and 36.6 plus nine zeros
            // average to 36.3.
            for (int j = 0; j < 12; j++) {
                float t = temperatures[12 * i + j];
                if (t != 0) ++valid;
                temp += t;
            }
            if (valid != 0) temp /= valid;

            // An hour with no nonzero reading adds no sample.
            if (temp != 0) {
                // The minimum starts at zero, so the first nonzero hourly average seeds it.
                if (minTemperature == 0) minTemperature = temp;
                maxTemperature = Math.max(maxTemperature, temp);
                minTemperature = Math.min(minTemperature, temp);
                TemperatureRtData rtData = new TemperatureRtData();
                // Each hourly average is stamped at the start of its hour, so hour 8 gets 28800
                // seconds.
                rtData.seconds = i * 60 * 60;
                rtData.value = temp;
                todayTemp.rtData.add(rtData);
            }
        }

        TemperatureSData sData = new TemperatureSData();
        sData.min = minTemperature;
        sData.max = maxTemperature;
        todayTemp.sData.add(sData);
        // Today's day is appended at the end, and the list is not re-sorted here.
        data.add(todayTemp);
    }
}
