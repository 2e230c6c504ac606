/*
 * Gson-mapped request for ordering goods: goods_code, a specification id, an address id, a pay
 * type, an amount, the user's IP and user_id. Every field except user_id is a reference type, so a
 * field never set stays null, and Gson by default leaves null fields out of the JSON; user_id is
 * always written.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class GoodOrderReq {

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("goods_code")
    private String goodsCode;

    @SerializedName("specificaation_id")
    private Integer specificaationId;

    @SerializedName("address_id")
    private Long addressId;

    @SerializedName("pay_type")
    private Integer payType;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("user_ip")
    private String userIp;

    public Long getAddressId() {
        return addressId;
    }

    /**
     * This is the setter for addressId, named setAddress although the getter is getAddressId, so
     * callers must use this name.
     */
    public void setAddress(Long address) {
        this.addressId = address;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getSpecificaationId() {
        return specificaationId;
    }

    public void setSpecificaationId(Integer specificaationId) {
        this.specificaationId = specificaationId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }
}
