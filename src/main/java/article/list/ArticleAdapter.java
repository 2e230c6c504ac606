/*
 * Binds article items into list rows that show a cover image, a title and an introduction.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills that row from
 * the ArticleItem at the same position in the inherited items list.
 */
package article.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.databinding.ItemInfoBinding;

import app.screens.ClickableAdapter;

import app.util3.CodecUtils;

public class ArticleAdapter extends ClickableAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        attachClickListener(articleViewHolder);
        // The cast assumes every entry in items is an ArticleItem; an entry of any other type
        // throws ClassCastException here.
        ArticleItem article = (ArticleItem) items.get(position);
        CodecUtils.loadWithPlaceholder(articleViewHolder.binding.infoBg, article.cover);
        articleViewHolder.binding.infoDesc.setText(article.introduction);
        articleViewHolder.binding.infoTitle.setText(article.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    public static class ArticleViewHolder extends ItemViewHolder {

        public ItemInfoBinding binding;

        public ArticleViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            this(ItemInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        private ArticleViewHolder(ItemInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
