/*
 * Shows recommended goods in a RecyclerView, one RecommendItem per row, and relies on
 * ClickableAdapter for item clicks. Each holder inflates its own ItemRecommendBinding. Binding a
 * row writes its name, a price formatted for the device locale, and a top-rounded image.
 */
package app.goods.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.ClickableAdapter;
import app.util3.CodecUtils;

import cn.calvomex.www.aodwatch.databinding.ItemRecommendBinding;

import java.util.Locale;

public class RecommendAdapter extends ClickableAdapter
{
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RecommendViewHolder vh = (RecommendViewHolder) holder;
        // The click listener is attached on every bind because holders are reused for other
        // positions.
        attachClickListener(vh);

        RecommendItem item = (RecommendItem) getItem(position);
        // A null item skips the text and image updates for that row.
        if(item != null)
        {
            vh.binding.recommendName.setText(item.name);
            // For example, unit "$" with price 3.5 shows "$3.50".
            vh.binding.recommendPrice.setText(String.format(Locale.getDefault(),
                    "%s%.2f", item.priceUnit, item.price));
            CodecUtils.loadTopRounded(vh.binding.recommendIcon, item.imageUrl);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecommendViewHolder(parent);
    }

    public static class RecommendViewHolder extends ItemViewHolder
    {
        public ItemRecommendBinding binding;

        public RecommendViewHolder(ViewGroup parent)
        {
            // The row is inflated without attaching it to the parent, because RecyclerView adds it
            // itself; bind then reuses that same root view.
            super(ItemRecommendBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false).getRoot());
            binding = ItemRecommendBinding.bind(itemView);
        }
    }
}
