/*
 * Gson-mapped upload request carrying a user id and three lists: sport records, GPS points and
 * heart-rate entries, each sent under the key in its annotation. The caller fills the lists, which
 * start empty. sortAndFilterValues then orders the sport and GPS lists and drops entries dated
 * before a reference record. isEmpty reports whether anything is left to send. The heart-rate list
 * is not sorted or filtered, and isEmpty does not check it.
 */
package cn.calvomex.watchmvm.device.data.sport.upload;

import android.text.TextUtils;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateOnlyDayData;
import cn.calvomex.watchmvm.device.data.sport.SportGpsUploadBean;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

public class UploadSportValueRequestData {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("sport_data")
    public List<SportInfo> dataForHead;

    @SerializedName("location_data")
    public List<SportGpsUploadBean> gps;

    @SerializedName("heart_rate_data")
    public List<HeartRateOnlyDayData> hr;

    public UploadSportValueRequestData() {
        dataForHead = new LinkedList<>();
        gps = new LinkedList<>();
        hr = new LinkedList<>();
    }

    private void sortValues() {
        dataForHead.sort(new SportInfo.ComparatorImpAsc());
        gps.sort(new SportGpsUploadBean.ComparatorImpAsc());
    }

    /**
     * An entry is dropped when date.compareTo(entryDate) is positive, meaning its date string
     * sorts before date; same-date entries stay, and seconds is only logged. String order matches
     * calendar order only for same-width, zero-padded parts, so day 09 sorts before day 10 and is
     * dropped.
     */
    public void filterValues(String date, int seconds) {
        Logger2.debug("date = [" + date + "], seconds = [" + seconds + "]");

        for (int i=0; i<dataForHead.size(); ++i) {
            SportInfo si = dataForHead.get(i);
            int cr = date.compareTo(si.recordDate);
            Logger2.debug("" + si.recordDate);
            if (cr > 0) {
                dataForHead.remove(i);
                // Step back after a removal because later elements shift left one slot; without
                // this, the element after each removed one would be skipped.
                --i;
            }
        }

        for (int i=0; i<gps.size(); ++i) {
            SportGpsUploadBean si = gps.get(i);
            int cr = date.compareTo(si.date);
            Logger2.debug("" + si.date);
            if (cr > 0) {
                gps.remove(i);
                --i;
            }
        }
    }

    /**
     * Combines recordDate, split on "-" into year, month and day, with recordTime taken as seconds
     * since midnight. A null record, or a date without exactly three parts, returns a fixed
     * fallback date. Non-numeric parts make parseInt throw NumberFormatException.
     */
    public Date getStartDate(SportInfo sportInfo) {
        Date localDate = new Date(119, 7, 1);
        if (sportInfo == null)
            return localDate;
        String[] dateParts = sportInfo.recordDate.split("-");
        if (dateParts.length != 3)
            return localDate;

        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, hence
        // the two adjustments.
        int startYear = Integer.parseInt(dateParts[0]) - 1900;

        int startMonth = Integer.parseInt(dateParts[1]) - 1;

        int startDay = Integer.parseInt(dateParts[2]);

        // Example: recordTime 3725 gives hour 1 and remainder 125, so minute 2 and second 5.
        int hour = sportInfo.recordTime / 3600;
        int remainRds = sportInfo.recordTime % 3600;
        int minute = remainRds / 60;
        int second = remainRds % 60;
        Date startDate = new Date(startYear, startMonth, startDay, hour, minute, second);
        return startDate;
    }

    public boolean isEmpty() {
        return dataForHead.isEmpty() && gps.isEmpty();
    }

    /**
     * Sorting always runs first. Filtering runs only with a reference whose date is non-empty and
     * whose time is non-negative, so a null reference keeps every entry.
     */
    public void sortAndFilterValues(SportInfo sportInfo) {
        sortValues();
        if (sportInfo != null && !TextUtils.isEmpty(sportInfo.recordDate) && sportInfo.recordTime >= 0) {
            filterValues(sportInfo.recordDate, sportInfo.recordTime);
        }
    }

    @Override
    public String toString() {
        StringBuilder tmp = new StringBuilder(", dataForHead={");
        int cnt = 0;
        for (SportInfo si: dataForHead) {
            if (cnt != 0) {
                tmp.append(", ");
            }
            ++cnt;
            tmp.append(si.recordDate).append(" ").append(si.recordTime);
        }

        tmp.append("}, gps=");
        cnt = 0;
        for (SportGpsUploadBean si: gps) {
            if (cnt != 0) {
                tmp.append(", ");
            }
            ++cnt;
            // GPS time is printed raw and then as h:m:s without zero padding, so 3725 appears as
            // "3725 1:2:5".
            tmp.append(si.date).append(" ").append(si.time)
                    .append(" ").append(si.time/3600).append(":").append(si.time%3600/60)
                            .append(":").append(si.time%60);
        }
        tmp.append("}");

        return "UploadSportValueRequestData{" +
                "userId=" + userId +
                tmp +
                '}';
    }
}
