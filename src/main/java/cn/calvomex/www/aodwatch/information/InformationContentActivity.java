package cn.calvomex.www.aodwatch.information;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import app.goods.ui.InfoScrollListener;
import app.listeners.ResultDispatcher;
import app.screens.ActionClickListener;
import app.screens.DeviceActivity;
import article.list.ArticleItem;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityInformationContentBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * One article (extra "key_art"): cover, title, date, read and like counts and its HTML text; the
 * like button likes or unlikes it (RESULT_OK tells the caller). The title bar turns solid while
 * the page scrolls (InfoScrollListener).
 */
public class InformationContentActivity extends DeviceActivity<ActivityInformationContentBinding> {
    public YFArticleViewModel articleViewModel;
    public ArticleItem article;
    /** Height of the title area, measured on the first scroll (-1 until then). */
    public int index = -1;
    public int scrollOffset;
    /** Whether the scrolled (solid) title bar shows. */
    public boolean liked = false;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        articleViewModel = new ViewModelProvider(this).get(YFArticleViewModel.class);
        Serializable extra = getIntent().getSerializableExtra("key_art");
        // A missing or non-ArticleItem "key_art" extra closes the screen at once. The return stops
        // the rest from running with a null article.
        if (!(extra instanceof ArticleItem)) {
            finish();
            return;
        }
        article = (ArticleItem) extra;
        // "key_title" only overrides the bar title. The body title always shows the article's own.
        String title = getIntent().getStringExtra("key_title");
        vb.titleTitle.setText(title == null ? article.title : title);
        vb.contentTitle.setText(article.title);
        vb.contentDate.setText(article.createAt);
        vb.contentReadCount.setText(String.valueOf(article.clicks));
        // Glide ties this load to the activity's lifecycle. The placeholder shows while loading,
        // and the error picture shows when the load fails.
        Glide.with(this).load(article.cover).placeholder(R.drawable.empty_pic)
                .error(R.drawable.error_pic).into(vb.contentImg);
        updateLikeView(article);
        vb.contentBack1.setOnClickListener(v -> finish());
        vb.contentBack2.setOnClickListener(v -> finish());
        vb.contentLike.setOnClickListener(new ActionClickListener(this, article));
        vb.contentScroll.setOnScrollChangeListener(new InfoScrollListener(this));
        articleViewModel.likeItRes.observe(this, new ResultDispatcher(this, article));
        articleViewModel.articleContentLiveData.observe(this, new ResultDispatcher(this, vb.contentWeb));
        // The token and user id are read from App.userViewModel once, here, for this content
        // request.
        articleViewModel.getArticleContent(article.articleId, App.userViewModel.userToken,
                App.userViewModel.userId);
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    /**
     * Sets the like button's selected state from item.liked and shows the like count. Call it
     * again whenever the item's like state changes.
     */
    public void updateLikeView(ArticleItem item) {
        vb.contentLike.setSelected(item.liked);
        vb.contentLikeCount.setText(item.getLikesText());
    }

    public void showToast(int res) {
        showMessage(res);
    }
}
