/*
 * Gson reply to the list query: a total, a code, and the entries under article_info_list, which
 * callers check for null and empty. isSuccess means code 0 and judgeTokenInvalid means code 301.
 */
package cn.calvomex.watchmvm.article;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleListResponse implements BaseResponse {
    @SerializedName("total")
    public int total;

    @SerializedName("code")
    public int code;

    @SerializedName("article_info_list")
    public List<ArticleList> data;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }
}
