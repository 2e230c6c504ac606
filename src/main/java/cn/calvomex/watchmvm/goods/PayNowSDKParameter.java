/*
 * Carries an order id with two payment parameter fields: one structured object from
 * GoodOrderSDKRes and one plain string.
 */
package cn.calvomex.watchmvm.goods;

import cn.calvomex.watchmvm.goods.data.GoodOrderSDKRes;

public class PayNowSDKParameter {
    public GoodOrderSDKRes.WechatSdkParam wxParam;
    public String aliPayParam;
    public String orderId;
}
