/*
 * Gson body for a like change; is_like carries 1 to like and 0 to unlike.
 */
package cn.calvomex.watchmvm.article;

import com.google.gson.annotations.SerializedName;

public class ArticleLikeReq {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("article_id")
    public long articleId;

    @SerializedName("is_like")
    public int isLike;
}
