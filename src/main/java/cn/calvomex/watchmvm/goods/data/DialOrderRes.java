/*
 * Gson-mapped reply to a dial order: a status code, the order id, the ordered dial's DialInfo, and
 * payment parameters under ali_param and wechat_param. A nested object missing from the JSON stays
 * null, so its getter returns null. Code 0 means success and 301 an invalid token.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class DialOrderRes implements BaseResponse {


    /**
     * Held as a long, unlike the int code in the other responses; the comparisons with 0 and 301
     * behave the same way.
     */
    @SerializedName("code")
    private long mCode;

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("ali_param")
    private AliParam mAliParam;

    @SerializedName("dial_info")
    private DialInfo mDialInfo;

    @SerializedName("wechat_param")
    private WechatParam mWechatParam;

    public AliParam getAliParam() {
        return mAliParam;
    }

    public void setAliParam(AliParam aliParam) {
        mAliParam = aliParam;
    }

    public long getCode() {
        return mCode;
    }

    public void setCode(long code) {
        mCode = code;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public DialInfo getDialInfo() {
        return mDialInfo;
    }

    public void setDialInfo(DialInfo dialInfo) {
        mDialInfo = dialInfo;
    }

    public WechatParam getWechatParam() {
        return mWechatParam;
    }

    public void setWechatParam(WechatParam wechatParam) {
        mWechatParam = wechatParam;
    }

    @Override
    public boolean isSuccess() {
        return mCode == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return mCode == 301;
    }
}
