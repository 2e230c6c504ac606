package cn.calvomex.watchmvm.device.data.sport;

import fb.b_2;

import java.util.List;

public class SportGpsUploadReq {
    @b_2("user_id")
    public long userId;

    /**
     * Wraps location points under location_data for the user given by user_id.
     */
    @b_2("location_data")
    public List<SportGpsUploadBean> list;
}
