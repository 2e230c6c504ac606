/*
 * Gson request body naming the user and the article whose text is fetched.
 */
package cn.calvomex.watchmvm.article;

import com.google.gson.annotations.SerializedName;

public class ArticleContentRequest {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("article_id")
    public long articleId;
}
