/*
 * Gson-mapped request for a user's orders; the value of field orderId is sent under the key
 * delivery_status.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderGoodGetReq {

    /**
     * user_id
     */
    @SerializedName("user_id")
    public long   userId;
    /**
     *delivery_status
     * 物流状态
     */
    @SerializedName("delivery_status")
    public String orderId;
}
