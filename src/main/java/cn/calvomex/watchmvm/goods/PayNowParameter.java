/*
 * Carries a url along with the id of the order it belongs to.
 */
package cn.calvomex.watchmvm.goods;

public class PayNowParameter {
    public String url;
    public String orderId;
}
