package cn.calvomex.watchmvm.goods.data;

import json.JsonKey;

/**
 * Request body for looking up one goods order by its id.
 */
public class GoodOrderQueryReq {

    @JsonKey("user_id")
    public long userId;

    @JsonKey("order_id")
    public String orderId;
}
