/*
 * Gson-mapped query that identifies an order by user_id and order_id.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class GoodOrderQueryReq {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("order_id")
    public String orderId;
}
