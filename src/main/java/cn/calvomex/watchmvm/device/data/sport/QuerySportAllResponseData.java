package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import fb.b_2;

import java.util.List;

public class QuerySportAllResponseData implements BaseResponse {

    @b_2("code")
    public int code;

    @b_2("sport_info_data")
    public List<SportDayInfo> day;

    @Override
    public boolean isSuccess() {
        // Zero is the only success code; any other value, including a missing field left at its
        // default 0, decides success here.
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        // Code 301 marks an expired or invalid user token; the dispatchers in SportDataHelper fail
        // only on this code.
        return code == 301;
    }

    public static class SportDayInfo {

        @b_2("date")
        public String date;

        @b_2("sport_detail_info")
        public List<SportInfo> info;

    }

}
