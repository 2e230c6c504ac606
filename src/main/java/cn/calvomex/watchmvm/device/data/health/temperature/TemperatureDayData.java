/*
 * Temperature record for one date, filled by Gson or built from a watch TemperatureData. The
 * converting constructor copies each detail into rtData and records one min/max summary entry.
 */
package cn.calvomex.watchmvm.device.data.health.temperature;

import cn.calvomex.watchmvm.device.data.health.HealthData;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import watchdata.TemperatureData;

public class TemperatureDayData implements HealthData {
    @SerializedName("date")
    public String date;
    @SerializedName("rt_data")
    public List<TemperatureRtData> rtData;
    @SerializedName("s_data")
    public List<TemperatureSData> sData;

    public TemperatureDayData() {
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "TemperatureDayData{" +
                "date='" + date + '\'' +
                ", rtData=" + rtData +
                ", sData=" + sData +
                '}';
    }

    public TemperatureDayData(TemperatureData d) {
        date = String.format(Locale.ROOT, "%04d-%02d-%02d", (2000 + d.year), d.month, d.day);
        rtData = new LinkedList<>();
        sData = new LinkedList<>();
        // The details list must not be empty, since its first reading seeds the maximum.
        float maxTemp = d.details.get(0).temperature;
        float minTemp = maxTemp;
        for (TemperatureData.TemperatureDetail detail : d.details) {
            float v = detail.temperature;
            if (v > maxTemp) maxTemp = v;
            // A zero minimum is replaced by the next reading and later zeros never lower it, so
            // zeros are skipped: readings 0, 36.5, 36.2 give min 36.2 and max 36.5.
            if (minTemp == 0) minTemp = v;
            else if (v < minTemp && v != 0) minTemp = v;
            rtData.add(new TemperatureRtData(detail));
        }
        sData.add(new TemperatureSData().setMin(minTemp).setMax(maxTemp));
    }
}
