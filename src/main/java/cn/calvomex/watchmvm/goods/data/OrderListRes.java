/*
 * Gson model for an order-list response: a numeric code plus a purchase_record array, where each
 * entry pairs logistics details with order details. Callers check the code through isSuccess or
 * judgeTokenInvalid, then read entries through getList, which never returns null. The nested
 * record classes use public fields whose JSON keys are fixed by SerializedName, so the Java field
 * names can change without affecting parsing.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderListRes implements BaseResponse {
    @SerializedName("code")
    private Long mCode;
    @SerializedName("purchase_record")
    private List<PurchaseRecord> mList;

    public Long getCode() {
        return mCode;
    }

    public List<PurchaseRecord> getList() {
        // A missing or null purchase_record array yields a fresh empty list on each call, so
        // anything added to that list is not kept in the response.
        return mList == null ? new ArrayList<>(0) : mList;
    }

    @Override
    public boolean isSuccess() {
        // Code 0 means success; any other value, including 301, counts as a failure here.
        return mCode == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        // Code 301 is singled out as an invalid token, separate from other failure codes.
        return mCode == 301;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public void setList(List<PurchaseRecord> list) {
        mList = list;
    }

    /**
     * One purchase: its delivery record and its order record, either of which stays null when its
     * key is absent from the JSON.
     */
    public static class PurchaseRecord {
        @SerializedName("logistics_info")
        public LogisticsInfo logistics;
        @SerializedName("order_info")
        public OrderInfo order;
    }

    public static class LogisticsInfo {
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("delivery_at")
        public String deliveryAt;
        @SerializedName("delivery_status")
        public int deliveryStatus;
        @SerializedName("district")
        public String district;
        @SerializedName("express_company")
        public String expresCompany;
        @SerializedName("express_status")
        public int expressStatus;
        @SerializedName("name")
        public String name;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("phone")
        public String phone;
        @SerializedName("province")
        public String province;
        /**
         * This key is camelCase, unlike the snake_case keys around it, and must match the JSON
         * exactly.
         */
        @SerializedName("signAt")
        public String signAt;
        @SerializedName("tracking_num")
        public String tracking_num;

        public String fullAddress() {
            // Joins the four parts in province, city, district, street order with no separator
            // between them.
            return province + city + district + address;
        }

    }

    public static class OrderInfo {
        @SerializedName("amount")
        public String amount;
        /**
         * class is a reserved word in Java, so the JSON key class is bound to clazz.
         */
        @SerializedName("class")
        public String clazz;
        @SerializedName("currency")
        public String currency;
        @SerializedName("description")
        public String description;
        @SerializedName("goods_id")
        public String goodsId;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("img")
        public String img;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("order_create_at")
        public String order_create_at;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("pay_order_id")
        public String payOrderId;
        @SerializedName("pay_type")
        public int payType;
        @SerializedName("price")
        public float price;
        @SerializedName("status")
        public int status;
        @SerializedName("stock_name")
        public String stock_name;

    }
}
