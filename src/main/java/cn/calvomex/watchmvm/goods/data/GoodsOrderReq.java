/*
 * Gson-mapped request to place an order for one goods code, naming the buyer, the buyer's IP and
 * the payment type.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class GoodsOrderReq {
    /**
     * The field is named goodsId but is sent under the key goods_code.
     */
    @SerializedName("goods_code")
    private String goodsId;
    /**
     * Plain int code; its values are chosen by the caller and not checked here.
     */
    @SerializedName("pay_type")
    private int    payType;
    /**
     * Primitive long, so an unset user is sent as 0 rather than left out.
     */
    @SerializedName("user_id")
    private long   mUserId;
    @SerializedName("user_ip")
    private String userIp;

    public String getGoodsId() {
        return goodsId;
    }

    public int getPayType() {
        return payType;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }
}
