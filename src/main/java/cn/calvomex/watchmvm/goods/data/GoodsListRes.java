package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import fb.b_2;

import java.util.List;

/**
 * Paged goods list, where total is the server's overall count and not the size of list.
 */
public class GoodsListRes implements BaseResponse {

    @b_2("goods_info_list")
    private List<GoodsInfo> list;
    @b_2("code")
    private long            mCode;
    @b_2("total")
    private long            mTotal;

    public long getCode() {
        return mCode;
    }

    public List<GoodsInfo> getList() {
        // May be null when the key is absent.
        return list;
    }

    public long getTotal() {
        return mTotal;
    }

    @Override
    public boolean isSuccess() {
        // Only code 0 counts as success.
        return mCode == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        // Code 301 marks an invalid token.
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
