package cn.calvomex.www.aodwatch.device.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.kydzremotegenerator.entity.Brand;

import java.util.List;

import app.devicesettings.CarBrandSearchClickListener;
import app.devicesettings.SearchEditorActionListener;
import app.dispatch.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.databinding.ActivityCarBrandSearchBinding;
import cn.calvomex.www.aodwatch.databinding.ItemCarTypeBinding;
import cn.calvomex.www.aodwatch.databinding.ItemCarTypeHistoryInSearchBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

/**
 * Searches car brands by name (the keyboard's search action); shows the brands opened last, which
 * can be cleared. A brand opens its remotes (CarModuleActivity).
 */
public class CarBrandSearchActivity extends DeviceActivity<ActivityCarBrandSearchBinding> {
    /**
     * One adapter for the whole screen; search results and item clicks both go through it.
     */
    public final CarBrandSearchAdapter adapter = new CarBrandSearchAdapter();

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.back.setOnClickListener(new CarBrandSearchClickListener(this, 2));
        vb.clearHistory.setOnClickListener(new CarBrandSearchClickListener(this, 0));
        vb.input.setOnEditorActionListener(new SearchEditorActionListener(this));
        vb.rv.setLayoutManager(new LinearLayoutManager(this));
        vb.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, adapter));
        // The result card and the nothing-found view start hidden, before any search.
        vb.card.setVisibility(View.GONE);
        vb.notSearch.setVisibility(View.GONE);
        // Cleared before observing: LiveData hands its current value to a new observer, so the
        // last search would show again.
        CarKeySDK.searchBrandList.setValue(null);
        CarKeySDK.searchBrandList.observe(this, new ResultDispatcher(this, adapter));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so brands opened meanwhile appear.
        showHistory(CarBrandHistory.load(this));
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    /** Shows the history brands; null or empty clears them. */
    public void showHistory(List<CarBrandHistory.CarBrandHistoryItem> items) {
        // Cleared first so repeated resumes don't add the cells twice.
        vb.historyContainer.removeAllViews();
        boolean empty = items == null || items.isEmpty();
        // Unlike the brand list, only the clear button hides when there is no history.
        vb.clearHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (CarBrandHistory.CarBrandHistoryItem item : items) {
            ItemCarTypeHistoryInSearchBinding cell =
                    ItemCarTypeHistoryInSearchBinding.inflate(inflater, vb.historyContainer, false);
            cell.name.setText(item.displayName());
            // The cell carries its item as tag.
            cell.getRoot().setTag(item);
            cell.getRoot().setOnClickListener(new CarBrandSearchClickListener(this, 1));
            vb.historyContainer.addView(cell.getRoot());
        }
    }

    public static class CarBrandSearchAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
        public CarBrandSearchAdapter() {
            super(R.layout.item_car_type);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Brand brand) {
            // Same language rule as the brand list.
            ItemCarTypeBinding.bind(holder.itemView).name.setText(CarBrandActivity.brandName(brand));
        }
    }
}
