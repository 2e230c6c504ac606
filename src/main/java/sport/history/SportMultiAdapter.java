/*
 * Recycler adapter for the sport history tree. It registers the month header provider (type 1) and
 * the session provider (type 2) and routes each row to one of them by node class. The diff
 * callback decides which rows DiffUtil treats as the same item.
 */
package sport.history;

import com.chad.library.adapter.base.BaseNodeAdapter;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SportMultiAdapter extends BaseNodeAdapter {
    public SportMultiAdapter() {
        addItemProvider(new SportMonthItemProvider());
        addItemProvider(new SportRecordItemProvider());
        setDiffCallback(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                BaseNode o = (BaseNode) oldItem;
                BaseNode n = (BaseNode) newItem;
                if (o instanceof SportMonthItem && n instanceof SportMonthItem) {
                    // Only month headers can match, and they count as the same item when their
                    // hashes agree, which follows label, totals and entries. Session rows never
                    // match, so DiffUtil treats each one as removed and re-added.
                    return o.hashCode() == n.hashCode();
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                BaseNode o = (BaseNode) oldItem;
                BaseNode n = (BaseNode) newItem;
                // Contents match only for the very same instance.
                return o == n;
            }
        });
    }

    /** The view type of the provider that shows the row: 1 month header, 2 session. */
    @Override
    protected int getItemType(java.util.List<? extends BaseNode> data, int position) {
        return data.get(position) instanceof SportMonthItem ? 1 : 2;
    }
}
