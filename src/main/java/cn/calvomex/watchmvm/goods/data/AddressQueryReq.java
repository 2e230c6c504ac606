package cn.calvomex.watchmvm.goods.data;

import json.JsonKey;

/**
 * Request body for listing a user's addresses.
 */
public class AddressQueryReq {

    @JsonKey("user_id")
    private long mUserId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
