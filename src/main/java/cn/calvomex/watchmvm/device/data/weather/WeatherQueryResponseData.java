/*
 * Gson model of the weather-query reply, plus the conversions that turn it into WeatherInfo
 * records for the watch. result nests three sections: current AQI, current condition, and a daily
 * forecast list with city names. Each section wraps its payload in code, msg, rc and data. toInfo
 * builds one record for now and copes with missing or malformed parts field by field. toForecast
 * builds up to seven records starting tomorrow and returns null on any failure. Both use
 * getAddress for the place name, getWeatherDesc for the weather type and getAirQuality for the AQI
 * band.
 */
package cn.calvomex.watchmvm.device.data.weather;

import android.util.Log;

import weather.WeatherInfo;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeatherQueryResponseData {
    /**
     * Status code; WeatherSyncHelper.sync accepts a reply only when this is 0.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public WeatherResponse result;

    /**
     * Joins the province, secondary and city names with no separator. The secondary name is left
     * out when it equals pname, so the same name never appears twice. A null city gives "". A null
     * pname makes equals throw NullPointerException, which both callers catch.
     */
    private String getAddress(City city) {
        if (city == null)
            return "";

        if (city.pname.equals(city.secondaryname)) {
            return city.pname + city.name;
        }
        return city.pname + city.secondaryname + city.name;
    }

    // Maps the server's weather description to the watch's weather code
    private int getWeatherDesc(String weatherDesc) {
        // A null description makes the switch throw NullPointerException. toInfo never passes
        // null, and toForecast catches the exception and returns null for the whole forecast. Any
        // unlisted text, including "", falls through to code 1.
        switch (weatherDesc) {
            case "多云":
                return 2;

            case "阴":
                return 3;

            case "阵雨":
                return 4;

            case "雷阵雨":
                return 5;

            case "雷阵雨伴有冰雹":
                return 6;

            case "雨夹雪":
                return 7;

            case "小雨":
                return 8;

            case "中雨":
                return 9;

            case "大雨":
                return 10;

            case "暴雨":
                return 11;

            case "大暴雨":
                return 12;

            case "特大暴雨":
                return 13;

            case "阵雪":
                return 14;

            case "小雪":
                return 15;

            case "中雪":
                return 16;

            case "大雪":
                return 17;

            case "暴雪":
                return 18;

            case "雾":
                return 19;

            case "冻雨":
                return 20;

            case "沙尘暴":
                return 21;

            case "小雨转中雨":
                return 22;

            case "中雨转大雨":
                return 23;

            case "大雨转暴雨":
                return 24;

            case "暴雨转大暴雨":
                return 25;

            case "大暴雨转特大暴雨":
                return 26;

            case "小雪转中雪":
                return 27;

            case "中雪转大雪":
                return 28;

            case "大雪转暴雪":
                return 29;

            case "浮尘":
                return 30;

            case "扬尘":
                return 31;

            case "强沙暴":
                return 32;

            case "霾":
                return 33;

            default:
                break;
        }
        return 1;
    }

    /**
     * Returns null when result is missing, the list has fewer than seven entries, or any step
     * throws: a missing section, a null predictDate or conditionDay, a non-numeric temperature, or
     * a null pname. If no predictDate equals tomorrow's date, nothing is collected and an empty
     * list is returned instead.
     */
    public ArrayList<WeatherInfo> toForecast() {
        if (result == null)
            return null;

        ArrayList<WeatherInfo> lst = new ArrayList<>(7);

        try {
            List<ForecastDetails> forecastDetailsList = result.forecast.data.forecast;
            if (forecastDetailsList.size() < 7)
                return null;

            // Tomorrow is now plus 86,400,000 ms, formatted as yyyy-MM-dd in the default time zone
            // so it can be matched against predictDate text.
            long milliTomorrow = System.currentTimeMillis() + 86400000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String tomorrowDate = sdf.format(new Date(milliTomorrow));

            String address = getAddress(result.forecast.data.city);
            // stays negative until tomorrow's entry is found, then counts collected days
            int matchDaysCount = -1;

            // Trace: entries before tomorrow are skipped while the count is -1. Tomorrow's entry
            // lifts it to 0, is built with day offset 0, and the count becomes 1. Each following
            // entry is taken in list order with offsets 1, 2 and so on, until the count reaches 7.
            // A later entry that again equals tomorrow adds an extra step to the count, skipping
            // an offset.
            for (ForecastDetails details: forecastDetailsList) {
                if (details.predictDate.equals(tomorrowDate)) {
                    ++matchDaysCount;
                }

                if (matchDaysCount < 0)
                    continue;
                if (matchDaysCount >= 7)
                    break;

                WeatherInfo wi = new WeatherInfo();
                // The date comes from the entry's position after tomorrow's entry, not from
                // parsing predictDate.
                wi.date = new Date(milliTomorrow + matchDaysCount * 86400000L);
                wi.address = address;
                // Forecast days carry temperature 0 and a fixed AQI of 1, which getAirQuality puts
                // in band 1.
                wi.temperature = 0;
                wi.tempNight = Integer.parseInt(details.tempNight);
                wi.tempDay = Integer.parseInt(details.tempDay);
                wi.airQuality = getAirQuality(1);
                wi.aqi = 1;
                // Only the daytime condition sets the weather type; conditionNight is not read.
                int weatherDescId = getWeatherDesc(details.conditionDay);
                wi.weatherType = weatherDescId;

                lst.add(wi);
                ++matchDaysCount;
            }
        } catch (Exception ex) {
            return null;
        }

        return lst;
    }

    /**
     * Each field is read in its own try block, so a missing section or unparsable value leaves
     * only that field at 0 or "". The other fields still fill in, and the method returns null only
     * when result is null.
     */
    public WeatherInfo toInfo() {
        if (result == null)
            return null;
        WeatherInfo info = new WeatherInfo();
        info.date = new Date();
        int aqi = 0;
        try {
            // A missing or non-numeric AQI leaves 0, which getAirQuality puts in band 1.
            aqi = Integer.parseInt(result.aqi.data.aqi.value);
        } catch (Exception e) {

        }
        int temperature = 0;
        try {
            temperature = Integer.parseInt(result.condition.data.condition.temp);
        } catch (Exception e) {

        }
        int tempNight = 0;
        int tempDay = 0;
        try {
            // Today's temperatures come from the forecast entry whose predictDate equals today's
            // local date. If several entries match, the last one wins; if none match, both stay 0.
            String dateToday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(info.date);
            List<ForecastDetails> details = result.forecast.data.forecast;
            for (ForecastDetails detail : details) {
                if (detail.predictDate.equals(dateToday)) {
                    tempNight = Integer.parseInt(detail.tempNight);
                    tempDay = Integer.parseInt(detail.tempDay);
                }
            }
        } catch (Exception e) {
        }

        // Starting from "" means getWeatherDesc never receives null here, so an absent condition
        // becomes type 1.
        String weatherDesc = "";
        try {
            if (result.condition.data.condition.condition != null)
                weatherDesc = result.condition.data.condition.condition;
        } catch (Exception e) {
        }
        String address = "";
        try {
            address = getAddress(result.forecast.data.city);
            Log.d("???????", "toInfo: " + address);
        } catch (Exception e) {
        }
        info.address = address;
        info.temperature = temperature;
        info.tempNight = tempNight;
        info.tempDay = tempDay;
        info.aqi = aqi;
        info.airQuality = getAirQuality(aqi);
        int weatherDescId = getWeatherDesc(weatherDesc);
        info.weatherType = weatherDescId;
        return info;
    }

    /**
     * Maps an AQI to bands 1 to 6, with upper bounds 50, 100, 150, 200 and 300. For example, 120
     * is below 151 but not below 101, giving 3. Any negative value gives 1.
     */
    private int getAirQuality(int aqi) {
        if (aqi < 51)
            return 1;
        if (aqi < 101)
            return 2;
        if (aqi < 151)
            return 3;
        if (aqi < 201)
            return 4;
        if (aqi < 301)
            return 5;
        return 6;
    }

    /**
     * The conversions read aqi.data.aqi.value, condition.data.condition.temp and .condition,
     * forecast.data.forecast and forecast.data.city. A null section anywhere on those paths ends
     * in the caught exceptions above.
     */
    public static class WeatherResponse {
        @SerializedName("aqi")
        public Aqi aqi;
        @SerializedName("condition")
        public Condition condition;
        @SerializedName("forecast")
        public Forecast forecast;
    }

    public static class Rc {
        @SerializedName("c")
        public int c;

        @SerializedName("p")
        public String p;
    }

    /**
     * getAddress builds the place name from pname, secondaryname and name.
     */
    public static class City {
        @SerializedName("cityId")
        public int cityId;

        @SerializedName("counname")
        public String counname;

        @SerializedName("ianatimezone")
        public String ianatimezone;

        @SerializedName("name")
        public String name;

        @SerializedName("pname")
        public String pname;

        @SerializedName("secondaryname")
        public String secondaryname;

        @SerializedName("timezone")
        public String timezone;
    }

    public static class AqiDetails {
        @SerializedName("cityName")
        public String cityName;

        @SerializedName("co")
        public String co;

        @SerializedName("coC")
        public String coC;

        @SerializedName("no2")
        public String no2;

        @SerializedName("no2C")
        public String no2C;

        @SerializedName("o3")
        public String o3;

        @SerializedName("o3C")
        public String o3C;

        @SerializedName("pm10")
        public String pm10;

        @SerializedName("pm10C")
        public String pm10C;

        @SerializedName("pm25")
        public String pm25;

        @SerializedName("pm25C")
        public String pm25C;

        @SerializedName("pubtime")
        public String pubtime;

        @SerializedName("rank")
        public String rank;

        @SerializedName("so2")
        public String so2;

        @SerializedName("so2C")
        public String so2C;

        /**
         * toInfo parses this with Integer.parseInt, so it must be a plain integer string to count.
         */
        @SerializedName("value")
        public String value;
    }

    public static class AqiData {
        @SerializedName("aqi")
        public AqiDetails aqi;

        @SerializedName("city")
        public City city;
    }

    public static class Aqi {
        @SerializedName("data")
        public AqiData data;

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public String msg;

        @SerializedName("rc")
        public Rc rc;
    }

    public static class ConditionDetails {
        @SerializedName("condition")
        public String condition;

        @SerializedName("conditionId")
        public String conditionId;

        @SerializedName("humidity")
        public String humidity;

        @SerializedName("icon")
        public String icon;

        @SerializedName("pressure")
        public String pressure;

        @SerializedName("realFeel")
        public String realFeel;

        @SerializedName("sunRise")
        public String sunRise;

        @SerializedName("sunSet")
        public String sunSet;

        /**
         * toInfo parses this with Integer.parseInt, so a decimal value such as "21.5" throws and
         * leaves the temperature at 0.
         */
        @SerializedName("temp")
        public String temp;

        @SerializedName("tips")
        public String tips;

        @SerializedName("updatetime")
        public String updatetime;

        @SerializedName("uvi")
        public String uvi;

        @SerializedName("vis")
        public String vis;

        @SerializedName("windDegrees")
        public String windDegrees;

        @SerializedName("windDir")
        public String windDir;

        @SerializedName("windLevel")
        public String windLevel;

        @SerializedName("windSpeed")
        public String windSpeed;
    }

    public static class ConditionData {
        @SerializedName("city")
        public City city;

        @SerializedName("condition")
        public ConditionDetails condition;
    }

    public static class Condition {
        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public String msg;

        @SerializedName("rc")
        public Rc rc;

        @SerializedName("data")
        public ConditionData data;
    }

    public static class ForecastDetails {
        @SerializedName("conditionDay")
        public String conditionDay;

        @SerializedName("conditionIdDay")
        public String conditionIdDay;

        @SerializedName("conditionIdNight")
        public String conditionIdNight;

        @SerializedName("conditionNight")
        public String conditionNight;

        @SerializedName("humidity")
        public String humidity;

        @SerializedName("moonphase")
        public String moonphase;

        @SerializedName("moonrise")
        public String moonrise;

        @SerializedName("moonset")
        public String moonset;

        @SerializedName("pop")
        public String pop;

        /**
         * Compared as text with yyyy-MM-dd dates formatted in the default locale and time zone, so
         * it is matched only in exactly that layout.
         */
        @SerializedName("predictDate")
        public String predictDate;

        @SerializedName("qpf")
        public String qpf;

        @SerializedName("sunrise")
        public String sunrise;

        @SerializedName("sunset")
        public String sunset;

        /**
         * tempDay and tempNight are parsed with Integer.parseInt by both conversions.
         */
        @SerializedName("tempDay")
        public String tempDay;

        @SerializedName("tempNight")
        public String tempNight;

        @SerializedName("updatetime")
        public String updatetime;

        @SerializedName("uvi")
        public String uvi;

        @SerializedName("windDegreesDay")
        public String windDegreesDay;

        @SerializedName("windDegreesNight")
        public String windDegreesNight;

        @SerializedName("windDirDay")
        public String windDirDay;

        @SerializedName("windDirNight")
        public String windDirNight;

        @SerializedName("windLevelDay")
        public String windLevelDay;

        @SerializedName("windLevelNight")
        public String windLevelNight;

        @SerializedName("windSpeedDay")
        public String windSpeedDay;

        @SerializedName("windSpeedNight")
        public String windSpeedNight;
    }

    public static class ForecastData {
        @SerializedName("city")
        public City city;

        /**
         * toForecast needs at least seven entries here and assigns day offsets by list position.
         * The resulting dates match real days only when entries are consecutive and in date order.
         */
        @SerializedName("forecast")
        public List<ForecastDetails> forecast;
    }

    public static class Forecast {
        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public String msg;

        @SerializedName("rc")
        public Rc rc;

        @SerializedName("data")
        public ForecastData data;
    }
}
