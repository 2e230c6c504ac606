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
import java.util.Locale;

import app.devicesettings.CarBrandClickListener;
import app.dispatch.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.databinding.ActivityCarBrandBinding;
import cn.calvomex.www.aodwatch.databinding.ItemCarTypeBinding;
import cn.calvomex.www.aodwatch.databinding.ItemCarTypeHistoryBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

/**
 * All car brands of the car-key database, with the brands opened last on top and a search
 * entry; a brand opens its remotes (CarModuleActivity).
 */
public class CarBrandActivity extends DeviceActivity<ActivityCarBrandBinding> {
    /**
     * One adapter for the whole screen; the brand list and the item clicks both go through it.
     */
    public final CarBrandAdapter adapter = new CarBrandAdapter();

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.back.setOnClickListener(new CarBrandClickListener(this, 1));
        vb.search.setOnClickListener(new CarBrandClickListener(this, 2));
        vb.rv.setLayoutManager(new LinearLayoutManager(this));
        vb.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, adapter));
        // The loading view is shown before the request.
        vb.loading.setVisibility(View.VISIBLE);
        // Observe before requesting so the brand list reaches the adapter; LiveData also hands a
        // list already loaded to this new observer.
        CarKeySDK.brandList.observe(this, new ResultDispatcher(this, adapter));
        CarKeySDK.getAllBrand(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a brand just opened in CarModuleActivity is on top when
        // coming back.
        showHistory(CarBrandHistory.load(this));
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    public void showHistory(List<CarBrandHistory.CarBrandHistoryItem> items) {
        // Cleared first, or each resume would add the cells again.
        vb.history.removeAllViews();
        boolean empty = items == null || items.isEmpty();
        // With no history the whole history block is hidden.
        vb.historyContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (CarBrandHistory.CarBrandHistoryItem item : items) {
            ItemCarTypeHistoryBinding cell = ItemCarTypeHistoryBinding.inflate(inflater, vb.history, false);
            cell.name.setText(item.displayName());
            // The cell carries its item as tag.
            cell.getRoot().setTag(item);
            cell.getRoot().setOnClickListener(new CarBrandClickListener(this, 0));
            vb.history.addView(cell.getRoot());
        }
    }

    /** Brand name in the device language. */
    public static String brandName(Brand brand) {
        // Matches any locale string containing "zh", e.g. "zh_CN" or "zh_TW"; ROOT keeps the
        // upper-casing the same in every locale.
        boolean chinese = Locale.getDefault().toString().toUpperCase(Locale.ROOT).contains("ZH");
        // A null or empty Chinese name falls back to the English one.
        return chinese && brand.cnName != null && !brand.cnName.isEmpty() ? brand.cnName : brand.enName;
    }

    public static class CarBrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
        public CarBrandAdapter() {
            super(R.layout.item_car_type);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Brand brand) {
            ItemCarTypeBinding.bind(holder.itemView).name.setText(brandName(brand));
        }
    }
}
