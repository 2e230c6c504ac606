package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * Wraps one order. Unlike the other response types it does not implement BaseResponse, so it has
 * no success or token checks.
 */
public class OrderInfoRes {

    @b_2("code")
    private long      mCode;
    @b_2("order_info")
    private OrderInfo mOrderInfo;

    public long getCode() {
        return mCode;
    }

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public void setCode(long code) {
        mCode = code;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
    }
}
