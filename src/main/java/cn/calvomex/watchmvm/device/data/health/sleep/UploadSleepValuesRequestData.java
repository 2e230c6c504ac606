/*
 * Upload body of a user's sleep days. The upload is prepared by sorting the days by date and then
 * dropping everything at or before the newest record the server already holds. getStartDate turns
 * such a record into the Date just after its first sample, or into a fixed fallback date.
 */
package cn.calvomex.watchmvm.device.data.health.sleep;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

public class UploadSleepValuesRequestData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("data")
    public List<SleepDayData> data = new LinkedList<>();

    public void sortValues() {
        // Dates are compared as strings, which matches calendar order only for zero-padded
        // yyyy-MM-dd text; a null date makes the comparator throw.
        data.sort(Comparator.comparing(o -> o.date));
    }

    public void sortAndFilterValues(SleepDayData ignore) {
        sortValues();
        // Without a dated record that has samples there is no cut-off, so the list stays only
        // sorted.
        if (ignore == null || TextUtils.isEmpty(ignore.date) || ignore.rtData == null || ignore.rtData.isEmpty())
            return;

        // The cut-off is the first sample's offset within the ignore record's day.
        SleepRtData ignoreLast = ignore.rtData.get(0);
        int ignoreSeconds = ignoreLast.seconds;

        filterValues(ignore.date, ignoreSeconds);
    }

    /**
     * 过滤掉早于 {date} 的数据，以及 {date} 当天 <= {seconds} 的数据。
     *
     * @param date:    日期
     * @param seconds: 当天的秒数
     */
    public void filterValues(String date, int seconds) {
        Logger2.g("date = [" + date + "], seconds = [" + seconds + "]");
        for (int i = 0; i < data.size(); i++) {
            SleepDayData sd = data.get(i);

            // sd.date < date, 删除原有数据
            // sd.date = date, 只剩下 > {seconds} 的数据
            // sd.date > date, 存留该数据
            int compareResult = date.compareTo(sd.date);

            Logger2.g(sd.date + "");

            if (compareResult > 0) {
                // Decrementing i after removal keeps the loop from skipping the element that moved
                // into this slot.
                data.remove(i--);
            } else if (compareResult == 0) {
                // Only leading samples are stripped, stopping at the first later one, so the
                // filter relies on rtData being in ascending time order.
                while (sd.rtData.size() > 0) {
                    SleepRtData first = sd.rtData.get(0);
                    if (first.seconds <= seconds) {
                        sd.rtData.remove(0);
                        continue;
                    }
                    break;
                }
                // A matching day with no samples left is dropped entirely.
                if (sd.rtData.isEmpty()) data.remove(i--);
            }
        }
    }

    public Date getStartDate(SleepDayData data) {
        if (data == null || TextUtils.isEmpty(data.date)) {
            // 2021-08-01
            return new Date(121, 7, 1);
        }
        String str = data.date;

        String[] split = str.split("-");
        if (split.length != 3) {
            // 2019-08-01
            return new Date(119, 7, 1);
        }
        // Date's deprecated constructor wants the year minus 1900 and a zero-based month;
        // non-numeric parts make parseInt throw.
        int year = Integer.parseInt(split[0]) - 1900;
        int month = Integer.parseInt(split[1]) - 1;
        int date = Integer.parseInt(split[2]);

        List<SleepRtData> rtData = data.rtData;
        if (rtData == null || rtData.isEmpty() || rtData.get(0) == null) {
            return new Date(year, month, date);
        }

        // One second is added so the start lies just after the first sample: "2023-05-09" with
        // 3599 seconds gives 3600, which is 01:00:00 local time on 9 May 2023.
        int s = rtData.get(0).seconds + 1;

        int hour = s / 3600;
        s %= 3600;
        int minute = s / 60;
        int second = s % 60;

        return new Date(year, month, date, hour, minute, second);
    }
}
