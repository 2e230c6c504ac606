/*
 * Holds one article as it is shown in lists. fromArticleList copies it from an ArticleList
 * response, getLikesText gives a compact likes label, and equality depends only on the article id.
 */
package article.list;

import cn.calvomex.watchmvm.article.ArticleList;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

public class ArticleItem implements Serializable {

    public Object cover; // 封面
    public String title; // 标题
    public String introduction; // 文章简介
    public long articleId; // 文章Id
    public boolean liked; // 点赞
    public int likes; // 点赞数量
    public int clicks; // 点击量

    public String createAt; // 创建日期

    /**
     * Returns null for a null input; otherwise it copies each field, taking liked from isLike()
     * and articleId from id.
     */
    public static ArticleItem fromArticleList(ArticleList articleList) {
        if (articleList == null) {
            return null;
        }
        ArticleItem article = new ArticleItem();
        article.cover = articleList.cover;
        article.title = articleList.title;
        article.articleId = articleList.id;
        article.introduction = articleList.introduction;
        article.liked = articleList.isLike();
        article.likes = articleList.likes;
        article.createAt = articleList.create_at;
        article.clicks = articleList.clicks;
        return article;
    }

    /**
     * Values above 10000 get a w suffix and values above 1000 get a k suffix, each with one
     * decimal, and then any ".0" is dropped. So 12345 gives 1.2w, 2000 gives 2.0k and then 2k,
     * 10000 gives 10k, and 1000 stays 1000. Because the default locale formats the number, a
     * locale with a comma decimal keeps 2,0k.
     */
    public String getLikesText() {
        String likesText = likes > 10000 ?
                String.format(Locale.getDefault(), "%.1fw", likes / 10000.0f) :
                (likes > 1000 ?
                        String.format(Locale.getDefault(), "%.1fk", likes / 1000.0f) :
                        String.valueOf(likes));
        return likesText.replace(".0", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true; // 是否是同一个对象
        if (o == null || ArticleItem.class != o.getClass()) return false; // 是否对比的对象
        ArticleItem that = (ArticleItem) o;
        // 是否是同一份文章
        return articleId == that.articleId;
    }

    /**
     * Hashes only articleId to match equals, so two items with the same id but different like
     * counts are equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(articleId);
    }

}
