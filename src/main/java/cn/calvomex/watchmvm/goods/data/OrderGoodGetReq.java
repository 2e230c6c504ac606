package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * The orderId field is sent under the "delivery_status" key, which its own comment describes as
 * logistics status.
 */
public class OrderGoodGetReq {

    /**
     * user_id
     */
    @b_2("user_id")
    public long   userId;
    /**
     *delivery_status
     * 物流状态
     */
    @b_2("delivery_status")
    public String orderId;
}
