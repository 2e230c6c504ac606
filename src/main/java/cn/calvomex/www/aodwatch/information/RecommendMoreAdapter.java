package cn.calvomex.www.aodwatch.information;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import app.goods.ui.RecommendItem;
import cn.calvomex.www.aodwatch.databinding.ItemRecommendBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The shop's goods in RecommendActivity: picture, name and price; pages in at the end of the list.
 */
public class RecommendMoreAdapter extends BaseQuickAdapter<RecommendItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * Every row uses item_recommend. Implementing LoadMoreModule is what lets getLoadMoreModule()
     * work on this adapter.
     */
    public RecommendMoreAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendItem item) {
        ItemRecommendBinding b = ItemRecommendBinding.bind(holder.itemView);
        b.recommendName.setText(item.name);
        // The unit comes first, then the price to two places in the device locale. For example,
        // "¥" and 12.5 give "¥12.50". A null unit leaves the bare number, and some locales write
        // "12,50".
        b.recommendPrice.setText(String.format(Locale.getDefault(), "%s%.2f",
                item.priceUnit == null ? "" : item.priceUnit, item.price));
        Glide.with(b.recommendIcon.getContext()).load(item.imageUrl)
                .placeholder(R.drawable.empty_pic).error(R.drawable.error_pic).into(b.recommendIcon);
    }
}
