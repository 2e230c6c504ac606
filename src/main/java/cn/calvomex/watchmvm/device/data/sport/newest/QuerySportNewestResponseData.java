/*
 * Gson-mapped reply to a newest-records query, holding a result code and the returned SportInfo
 * list; code 0 counts as success and 301 as an invalid token.
 */
package cn.calvomex.watchmvm.device.data.sport.newest;

import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuerySportNewestResponseData implements BaseResponse {
    @SerializedName("code")//code = 0 ok
    public int code;
    @SerializedName("sport_info_data")
    public List<SportInfo> data;

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }
}
