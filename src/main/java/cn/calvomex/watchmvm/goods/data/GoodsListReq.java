package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * goodsId is a boxed Long, so it can be left null.
 */
public class GoodsListReq {
    @b_2("goods_id")
    public Long goodsId;
    @b_2("limit")
    public int  limit;
    @b_2("page")
    public int  page;
    @b_2("user_id")
    public long userId;
}
