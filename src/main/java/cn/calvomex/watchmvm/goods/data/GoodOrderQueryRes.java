package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import json.JsonKey;

/**
 * Result of a goods order lookup; code 0 is success and 301 is an invalid token.
 */
public class GoodOrderQueryRes implements BaseResponse {


    @JsonKey("code")
    public int code;

    /**
     * Flat copy of the order_info JSON object with public fields and no checks on the values.
     */
    public static class OrderInfo{
        @JsonKey("order_id")
        public String orderId;

        @JsonKey("goods_id")
        public String goodsId;

        @JsonKey("price")
        public float price;

        @JsonKey("status")
        public int status;

        @JsonKey("name")
        public String name;

        @JsonKey("pay_type")
        public int payType;

        @JsonKey("create_at")
        public String create_at;

        @JsonKey("pay_at")
        public String payAt;

        @JsonKey("pay_order_id")
        public String payOrderId;

        @JsonKey("currency")
        public String currency;

        @JsonKey("description")
        public String description;

        @JsonKey("del_flag")
        public int delFlag;
    }
    /**
     * May be null when the response has no order_info field.
     */
    @JsonKey("order_info")
    public OrderInfo orderInfo;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }
}
