/*
 * Gson-mapped page of goods, with its item list and the total count; success and token expiry come
 * from the long code field, as in the order replies.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsListRes implements BaseResponse {

    /**
     * Null when goods_info_list is absent; no getter guard here.
     */
    @SerializedName("goods_info_list")
    private List<GoodsInfo> list;
    @SerializedName("code")
    private long            mCode;
    @SerializedName("total")
    private long            mTotal;

    public long getCode() {
        return mCode;
    }

    public List<GoodsInfo> getList() {
        return list;
    }

    public long getTotal() {
        return mTotal;
    }

    /**
     * Code 0 only; 301 and any other value give false.
     */
    @Override
    public boolean isSuccess() {
        return mCode == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        // Code 301 flags an invalid token.
        return mCode == 301;
    }

    public void setCode(long code) {
        mCode = code;
    }

    public void setList(List<GoodsInfo> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        mTotal = total;
    }
}
