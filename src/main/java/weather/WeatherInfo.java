package weather;

import java.util.Date;

/**
 * One day of weather as the watch shows it: today's conditions or one day of the forecast.
 * AppUtilKt.encodeRecords packs a list of them into the weather commands (16 now, 28 forecast).
 */
public class WeatherInfo {
    public Date date;
    /** The place: the city's district or name. */
    public String address;
    /** Now, in whole degrees Celsius (0 for forecast days). */
    public int temperature;
    public int tempDay;
    public int tempNight;
    /** The air index. */
    public int aqi;
    /** The air band 1..6 of {@link #aqi}. */
    public int airQuality;
    /** The weather code 1..33. */
    public int weatherType;
}
