/*
 * Base RecyclerView adapter that keeps rows in a public list and sends row taps to one listener.
 * Holders register through attachClickListener, which tags each row view with its holder; onClick
 * reads that tag back, takes the holder's current adapter position and calls the listener,
 * selection first.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ClickableAdapter<D, VH extends ClickableAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {
    /**
     * setItems empties and refills this same list object rather than swapping in a new one.
     */
    public List<D> items = new ArrayList<>();
    public OnItemClickListener<VH> listener;

    /**
     * Returns null for any position outside the list, including the -1 that RecyclerView reports
     * for a holder that is no longer bound.
     */
    public D getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Must be called for each holder that should respond to taps; without the tag, onClick ignores
     * the view.
     */
    public void attachClickListener(ItemViewHolder holder) {
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<D> list) {
        int size = items.size();
        items.clear();
        // A null or empty list leaves the adapter empty.
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        Object object = v.getTag();
        if (object instanceof ItemViewHolder) {
            VH holder = (VH) object;
            listener.onItemSelected(holder.getBindingAdapterPosition(), holder);
            listener.onItemClick(holder.getBindingAdapterPosition(), holder, v);
        }
    }

    public interface OnItemClickListener<VH extends ClickableAdapter.ItemViewHolder> {
        default void onItemClick(int position, VH holder, View v) {
        }

        void onItemSelected(int position, VH holder);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
