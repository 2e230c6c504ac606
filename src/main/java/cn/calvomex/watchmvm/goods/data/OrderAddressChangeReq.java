/*
 * Gson-mapped request that points an order at a saved address for a given user.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderAddressChangeReq {
    @SerializedName("address_id")
    public long   addressId;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("user_id")
    public long   userId;
}
