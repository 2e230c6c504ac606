/*
 * Gson-mapped reply holding one order and a long code; it does not implement BaseResponse, so
 * callers read getCode themselves.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderInfoRes {

    @SerializedName("code")
    private long      mCode;
    @SerializedName("order_info")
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
