package sport.history;

import adapter.MultiItemAdapter;

import androidx.recyclerview.widget.DiffUtil;

import node.HealthDataItem;

public class SportMultiAdapter extends MultiItemAdapter {
    public SportMultiAdapter() {
        addItemProvider(new SportMonthItemProvider());
        addItemProvider(new SportRecordItemProvider());
        // The two callbacks are used for list diffing.
        setDiffCallback(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                HealthDataItem o = (HealthDataItem) oldItem;
                HealthDataItem n = (HealthDataItem) newItem;
                if (o instanceof SportMonthItem && n instanceof SportMonthItem) {
                    // Only month rows can count as matching; this relies on
                    // SportMonthItem.hashCode, which ignores children. A hash collision could
                    // match different months.
                    return o.hashCode() == n.hashCode();
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                HealthDataItem o = (HealthDataItem) oldItem;
                HealthDataItem n = (HealthDataItem) newItem;
                // Identity check, so only the same object counts as unchanged content.
                return o == n;
            }
        });
    }
}
