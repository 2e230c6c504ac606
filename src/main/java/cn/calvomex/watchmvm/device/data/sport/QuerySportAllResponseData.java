/*
 * Holds the decoded reply of the sport detail query: a result code plus one entry per date, each
 * carrying that day's SportInfo list. Code 0 counts as success and 301 as an invalid token; any
 * other code is neither.
 */
package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuerySportAllResponseData implements BaseResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("sport_info_data")
    public List<SportDayInfo> day;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }

    public static class SportDayInfo {

        @SerializedName("date")
        public String date;

        @SerializedName("sport_detail_info")
        public List<SportInfo> info;

    }

}
