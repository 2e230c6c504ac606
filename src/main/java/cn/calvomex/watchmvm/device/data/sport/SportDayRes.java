/*
 * Reply to querySportDate; getData returns the sport_date string array, which stays null when the
 * key is absent.
 */
package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import com.google.gson.annotations.SerializedName;

public class SportDayRes extends BaseDataResponse<String[]> {
    @Override
    public String[] getData() {
        return data;
    }

    @SerializedName("sport_date")
    public String[] data;
}
