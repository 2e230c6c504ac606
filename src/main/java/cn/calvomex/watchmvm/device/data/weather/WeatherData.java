/*
 * Gson request body for the weather query. WeatherSyncHelper.sync fills it with the location fix's
 * coordinates and city and area codes, all as strings, plus the numeric user id. toString gives a
 * readable dump of every field.
 */
package cn.calvomex.watchmvm.device.data.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherData {
    //纬度
    @SerializedName("lat")
    public String lat;

    //经度
    @SerializedName("lon")
    public String lon;

    //城市代码
    @SerializedName("citycode")
    public String citycode;

    //地区代码
    @SerializedName("adcode")
    public String adcode;

    /**
     * Parsed by sync from a string with Long.parseLong, so a non-numeric id fails before this is
     * set.
     */
    @SerializedName("user_id")
    public long userId;

    @Override
    public String toString() {
        return "WeatherData{" +
                "lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", citycode='" + citycode + '\'' +
                ", adcode='" + adcode + '\'' +
                ", userId=" + userId +
                '}';
    }
}
