/*
 * Function that extracts the date from one day of health data, with one shared instance for
 * heart-rate data and one for temperature data.
 */
package health.mapper;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;

import java.util.function.Function;

public final class DayDataMapper implements Function {

    public static final DayDataMapper heartRateMapper = new DayDataMapper(0);
    public static final DayDataMapper temperatureMapper = new DayDataMapper(1);

    public final int kind;

    public DayDataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object dayData) {
        // Kind 0 maps heart-rate days and every other kind is treated as temperature; an input of
        // the wrong class throws ClassCastException.
        switch (kind) {
            case 0:
                return UploadHeartRateValuesRequestData.dateOf((HeartRateDayData) dayData);
            default:
                return ((TemperatureDayData) dayData).date;
        }
    }

}
