package cn.calvomex.www.aodwatch.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.callback2.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import article.list.ArticleItem;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityInformationBinding;
import cn.calvomex.www.aodwatch.databinding.ItemInformationBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The article list of one type (extra "key_type", health by default), paged: the next page loads
 * at the end of the list. An article opens InformationContentActivity; a like changed there
 * reloads the list.
 */
public class InformationActivity extends DeviceActivity<ActivityInformationBinding> {
    /** The article type the list shows (YFArticleViewModel.TYPE_*). */
    public int page;
    public YFArticleViewModel articleViewModel;
    public final ArticleAdapter adapter = new ArticleAdapter();

    /**
     * Registered as a field, that is during construction; registerForActivityResult must be called
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // RESULT_OK from the article screen means a like changed there; the list reloads.
                if (result.getResultCode() == Activity.RESULT_OK) refresh();
            });

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // Stored in page although it is the article type; health when the extra is missing.
        page = getIntent().getIntExtra("key_type", YFArticleViewModel.TYPE_HEALTH);
        articleViewModel = new ViewModelProvider(this).get(YFArticleViewModel.class);
        vb.infoRv.setLayoutManager(new LinearLayoutManager(this));
        vb.infoRv.setAdapter(adapter);
        // The listener asks for the next page at the end of the list.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new CallbackDispatcher(this));
        // The position indexes the adapter's data.
        adapter.setOnItemClickListener((a, view, position) -> openArticle(adapter.getData().get(position)));
        articleViewModel.articleLiveData.observe(this, new ResultDispatcher(this, adapter));
        refresh();
    }

    public void refresh() {
        // The loading view shows on every reload.
        vb.infoLoad.setVisibility(View.VISIBLE);
        articleViewModel.refresh(page, App.userViewModel.userToken, App.userViewModel.userId);
    }

    public void openArticle(ArticleItem item) {
        if (item == null) return;
        Intent intent = new Intent(this, InformationContentActivity.class);
        intent.putExtra("key_art", item);
        // An empty title is sent when the screen has none.
        intent.putExtra("key_title", getTitle() == null ? "" : getTitle().toString());
        contentLauncher.launch(intent);
        // The read is counted after the article screen is launched.
        articleViewModel.readOnce(item.articleId);
    }

    /**
     * LoadMoreModule is required: getLoadMoreModule() only works for adapters that implement it.
     */
    public static class ArticleAdapter extends BaseQuickAdapter<ArticleItem, BaseViewHolder> implements LoadMoreModule {
        public ArticleAdapter() {
            super(R.layout.item_information);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ArticleItem item) {
            ItemInformationBinding b = ItemInformationBinding.bind(holder.itemView);
            b.infoTitle.setText(item.title);
            b.infoDesc.setText(item.introduction);
            b.infoTime.setText(item.createAt);
            b.infoReadCount.setText(String.valueOf(item.clicks));
            b.infoLikeCount.setText(item.getLikesText());
            b.infoLikeIc.setSelected(item.liked);
            Glide.with(b.infoImg.getContext()).load(item.cover)
                    .placeholder(R.drawable.empty_pic).error(R.drawable.error_pic).into(b.infoImg);
        }
    }
}
