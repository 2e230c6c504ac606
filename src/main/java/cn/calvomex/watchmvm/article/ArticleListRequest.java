/*
 * Gson body asking for one page of articles: user, page size, page number counted from 1, and
 * article type.
 */
package cn.calvomex.watchmvm.article;

import com.google.gson.annotations.SerializedName;

public class ArticleListRequest {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("limit")
    public int limit;

    @SerializedName("page")
    public int page;

    @SerializedName("article_type")
    public int articleType;
}
