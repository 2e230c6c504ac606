/*
 * Gson reply to the content query, holding a code plus the text under the key context; isSuccess
 * means code 0 and judgeTokenInvalid means code 301.
 */
package cn.calvomex.watchmvm.article;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ArticleContentResponse implements BaseResponse {
    @SerializedName("code")
    public long code;

    @SerializedName("context")
    public String context;

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }
}
