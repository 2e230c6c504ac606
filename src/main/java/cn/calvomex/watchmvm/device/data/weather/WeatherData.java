package cn.calvomex.watchmvm.device.data.weather;

import serialization.JsonName;

/**
 * Location sent with the weather query. Coordinates and codes travel as strings.
 */
public class WeatherData {
    //纬度
    @JsonName("lat")
    public String lat;

    //经度
    @JsonName("lon")
    public String lon;

    //城市代码
    @JsonName("citycode")
    public String citycode;

    //地区代码
    @JsonName("adcode")
    public String adcode;

    /**
     * Parsed from the user id string in WeatherSyncHelper.sync.
     */
    @JsonName("user_id")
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
