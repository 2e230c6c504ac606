/*
 * Holds one day of blood-oxygen readings in the shape Gson writes: a date string, the day's timed
 * samples, and a one-entry summary list with the day's minimum and maximum. The no-argument
 * constructor leaves both lists null, while the converting constructor fills them from a device
 * record.
 */
package cn.calvomex.watchmvm.device.data.health.bloodoxygen;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import watchdata.BloodOxygenData;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class BloodOxygenDayData implements HealthData {
    @SerializedName("date")
    public String date;
    @SerializedName("rt_data")
    public List<BloodOxygenRtData> rtData;
    @SerializedName("s_data")
    public List<BloodOxygenSData> sData;

    public BloodOxygenDayData() {
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "BloodOxygenDayData{" +
                "date='" + date + '\'' +
                ", rtData=" + rtData +
                ", sData=" + sData +
                '}';
    }

    public BloodOxygenDayData(BloodOxygenData data) {
        // The device year has two digits, so 2000 is added and it prints with four; a month of 3
        // prints as 03.
        this.date = String.format(
                Locale.ROOT,
                "%04d-%02d-%02d",
                data.year + 2000,
                data.month,
                data.day
        );
        rtData = new LinkedList<>();
        sData = new LinkedList<>();
        // Both bounds are seeded from the first detail, so the record must have at least one
        // detail or get(0) throws.
        int min = data.getDetails().get(0).value, max = min;
        for (BloodOxygenData.BloodOxygenDetail detail : data.getDetails()) {
            if (detail.value > max) {
                max = detail.value;
            }
            // Zeros never become the minimum once a non-zero value is seen: values 0, 95, 97, 0
            // give min 95 and max 97, and an all-zero day keeps min 0.
            if (min == 0) {
                min = detail.value;
            } else if (detail.value < min && detail.value != 0) {
                min = detail.value;
            }
            rtData.add(new BloodOxygenRtData(detail));
        }
        sData.add(
                new BloodOxygenSData()
                        .setMin(min)
                        .setMax(max)
        );
    }
}
