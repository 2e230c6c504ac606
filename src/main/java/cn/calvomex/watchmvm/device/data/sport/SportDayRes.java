package cn.calvomex.watchmvm.device.data.sport;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;

import fb.b_2;

/**
 * The server's sport_date field becomes data, a list of dates holding sport records.
 */
public class SportDayRes extends BaseDataResponse<String[]> {
    @Override
    public String[] getData() {
        return data;
    }

    @b_2("sport_date")
    public String[] data;
}
