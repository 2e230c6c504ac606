/*
 * Gson-mapped body carrying user_id and id as primitive longs, so a field that is never set is
 * written as 0.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class AddressDelReq {

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("id")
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
