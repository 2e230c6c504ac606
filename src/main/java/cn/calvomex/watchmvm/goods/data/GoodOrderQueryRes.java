/*
 * Gson-mapped reply to an order query: a status code plus one OrderInfo under order_info, which is
 * null when absent. Code 0 is success and 301 an invalid token.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class GoodOrderQueryRes implements BaseResponse {


    @SerializedName("code")
    public int code;

    /**
     * Holds one order's fields as received; status, pay_type and del_flag are raw ints that read 0
     * when missing, and the create_at and pay_at times stay unparsed strings.
     */
    public static class OrderInfo{
        @SerializedName("order_id")
        public String orderId;

        @SerializedName("goods_id")
        public String goodsId;

        @SerializedName("price")
        public float price;

        @SerializedName("status")
        public int status;

        @SerializedName("name")
        public String name;

        @SerializedName("pay_type")
        public int payType;

        /**
         * This field keeps the JSON key's snake_case name, unlike the fields around it.
         */
        @SerializedName("create_at")
        public String create_at;

        @SerializedName("pay_at")
        public String payAt;

        @SerializedName("pay_order_id")
        public String payOrderId;

        @SerializedName("currency")
        public String currency;

        @SerializedName("description")
        public String description;

        @SerializedName("del_flag")
        public int delFlag;
    }
    @SerializedName("order_info")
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
