/*
 * Gson-mapped body carrying only a user_id, which is written as 0 if never set.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class AddressQueryReq {

    @SerializedName("user_id")
    private long mUserId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
