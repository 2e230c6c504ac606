/*
 * Holds one day of heart-rate readings for Gson: a date, timed samples and a one-entry min/max
 * summary. Both lists start empty here, and the converting constructor appends to them from a
 * device record.
 */
package cn.calvomex.watchmvm.device.data.health.heartrate;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import watchdata.HeartRateData;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class HeartRateDayData implements HealthData {
    @SerializedName("date")
    public String date;
    @SerializedName("rt_data")
    public List<HeartRateRtData> rtData = new LinkedList<>();
    @SerializedName("s_data")
    public List<HeartRateSData> sData = new LinkedList<>();

    public HeartRateDayData() {
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "HeartRateDayData{" +
                "date='" + date + '\'' +
                ", rtData=" + rtData +
                ", sData=" + sData +
                '}';
    }

    public HeartRateDayData(HeartRateData data) {
        // The two-digit device year is offset by 2000 and printed with four digits, and
        // single-digit month and day are zero-padded.
        this.date = String.format(
                Locale.ROOT,
                "%04d-%02d-%02d",
                data.year + 2000,
                data.month,
                data.day
        );
        // The record needs at least one detail, since get(0) seeds both bounds.
        int min = data.getDetails().get(0).heartRate, max = min;
        for (HeartRateData.HeartRateDetail detail : data.getDetails()) {
            if (detail.heartRate > max) {
                max = detail.heartRate;
            }
            // A zero minimum gives way to the next reading and later zeros are skipped: rates 0,
            // 72, 65 give min 65 and max 72.
            if (min == 0) {
                min = detail.heartRate;
            } else if (detail.heartRate < min && detail.heartRate != 0) {
                min = detail.heartRate;
            }
            rtData.add(new HeartRateRtData(detail));
        }
        sData.add(new HeartRateSData()
                .setMin(min)
                .setMax(max)
        );
    }
}
