/*
 * Reply to queryGps, with the location_info_data list returned by getData. queryGps also hands
 * callers a bare new instance, whose data stays null.
 */
package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportGpsRes extends BaseDataResponse<List<SportGpsInfo>> {

    @Override
    public List<SportGpsInfo> getData() {
        return data;
    }

    @SerializedName("location_info_data")
    public List<SportGpsInfo> data;
}
