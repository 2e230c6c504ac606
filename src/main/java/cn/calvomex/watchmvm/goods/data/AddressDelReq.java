package cn.calvomex.watchmvm.goods.data;

import json.JsonKey;

/**
 * Request body for deleting one address of a user.
 */
public class AddressDelReq {

    @JsonKey("user_id")
    private long mUserId;

    @JsonKey("id")
    private long mId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }
}
