package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * Moves an order to a different stored address. All three values are sent as given.
 */
public class OrderAddressChangeReq {
    @b_2("address_id")
    public long   addressId;
    @b_2("order_id")
    public String orderId;
    @b_2("user_id")
    public long   userId;
}
