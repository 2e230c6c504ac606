/*
 * Gson-mapped paging query for the goods list, optionally narrowed to one goods id.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class GoodsListReq {
    /**
     * Boxed so it can be null; Gson's default settings leave a null field out of the JSON.
     */
    @SerializedName("goods_id")
    public Long goodsId;
    @SerializedName("limit")
    public int  limit;
    @SerializedName("page")
    public int  page;
    @SerializedName("user_id")
    public long userId;
}
