/*
 * One article entry as Gson reads it from the list reply, holding display fields, counts and a
 * like flag. The view model changes clicks, isLike and likes in place after local actions.
 */
package cn.calvomex.watchmvm.article;

import com.google.gson.annotations.SerializedName;

public class ArticleList {
    @SerializedName("id")
    public long id;

    @SerializedName("cover")
    public String cover;

    @SerializedName("title")
    public String title;

    @SerializedName("introduction")
    public String introduction;

    @SerializedName("creator")
    public String creator;

    @SerializedName("clicks")
    public int clicks;

    @SerializedName("create_at")
    public String create_at;

    @SerializedName("is_like")
    public int isLike;

    public boolean isLike() {
        return (isLike==1);
    }

    @SerializedName("likes")
    public int likes;
}
