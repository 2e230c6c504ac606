/*
 * Gson-mapped order record holding the order id, the goods id, payment details, price, status and
 * owner. Timestamps stay as the server's strings, and payment type and status are raw ints with no
 * mapping in this class. Gson fills the fields by reflection, so absent keys leave null or zero.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    @SerializedName("create_at")
    private String mCreateAt;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("description")
    private String mDescription;
    /**
     * Goods id is a string here, unlike the long ids in GoodsInfo.
     */
    @SerializedName("goods_id")
    private String mGoodsId;
    @SerializedName("name")
    private String mName;
    @SerializedName("order_id")
    private String mOrderId;
    /**
     * Payment time as a raw string, null if the order has not reported one.
     */
    @SerializedName("pay_at")
    private String mPayAt;
    /**
     * Id from the payment side, held apart from mOrderId.
     */
    @SerializedName("pay_order_id")
    private String mPayOrderId;
    /**
     * Raw int; 0 when pay_type is absent.
     */
    @SerializedName("pay_type")
    private int    mPayType;
    /**
     * Float amount, which may not hold cents exactly.
     */
    @SerializedName("price")
    private float  mPrice;
    /**
     * Raw int status; 0 when status is absent, which cannot be told apart from a real status 0.
     */
    @SerializedName("status")
    private int    mStatus;
    @SerializedName("user_id")
    private long   mUserId;

    public String getCreateAt() {
        return mCreateAt;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public String getName() {
        return mName;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPayAt() {
        return mPayAt;
    }

    public String getPayOrderId() {
        return mPayOrderId;
    }

    public int getPayType() {
        return mPayType;
    }

    public float getPrice() {
        return mPrice;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCreateAt(String createAt) {
        mCreateAt = createAt;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setPayAt(String payAt) {
        mPayAt = payAt;
    }

    public void setPayOrderId(String payOrderId) {
        mPayOrderId = payOrderId;
    }

    public void setPayType(int payType) {
        mPayType = payType;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
