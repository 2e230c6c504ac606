package cn.calvomex.www.aodwatch.device.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.kydzremotegenerator.entity.PkeRemote;

import java.io.Serializable;
import java.util.Locale;

import app.dispatch.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.databinding.ActivityCarModuleBinding;
import cn.calvomex.www.aodwatch.databinding.ItemCarModeBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;

/**
 * The remotes (car models) of the brand given under "key_brand", each with its frequency,
 * anti-theft and sub-machine data and picture; one opens the key generation. The brand goes to
 * the history.
 */
public class CarModuleActivity extends DeviceActivity<ActivityCarModuleBinding> {
    public final CarModuleAdapter adapter = new CarModuleAdapter();
    public CarBrandHistory.CarBrandHistoryItem brand;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.rv.setLayoutManager(new LinearLayoutManager(this));
        vb.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, adapter));
        // Reset before observing, as LiveData replays its current value: the previous brand's
        // remotes would show first.
        CarKeySDK.remoteList.setValue(null);
        CarKeySDK.remoteList.observe(this, new ResultDispatcher(this, adapter));
        // A missing extra or one of another type means no request, a hidden loading view and an
        // empty list.
        Serializable extra = getIntent().getSerializableExtra("key_brand");
        if (extra instanceof CarBrandHistory.CarBrandHistoryItem) {
            brand = (CarBrandHistory.CarBrandHistoryItem) extra;
            setTitle(brand.displayName());
            // Sets both the window title and the title view when the screen has one.
            if (titleView != null) titleView.setText(brand.displayName());
            // Every opening, from the list, the search or the history, moves the brand to the top
            // of the history.
            CarBrandHistory.add(this, brand);
            vb.loading.setVisibility(View.VISIBLE);
            // Remotes are asked for by English name, the same key the history de-duplicates on.
            CarKeySDK.getAllRemote(brand.enName);
        } else {
            vb.loading.setVisibility(View.GONE);
        }
    }

    public static class CarModuleAdapter extends BaseQuickAdapter<PkeRemoteWrapper, BaseViewHolder> {
        public CarModuleAdapter() {
            super(R.layout.item_car_mode);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PkeRemoteWrapper wrapper) {
            ItemCarModeBinding b = ItemCarModeBinding.bind(holder.itemView);
            PkeRemote remote = wrapper.remote;
            // Same "zh" test as the brand names.
            boolean chinese = Locale.getDefault().toString().toUpperCase(Locale.ROOT).contains("ZH");
            // An alias wins over both language names.
            String name = wrapper.aliasName != null ? wrapper.aliasName
                    : chinese ? remote.getFullName() : remote.getEnName();
            b.nameView.setText(name);
            b.frequencyView.setText(b.getRoot().getContext().getString(R.string.fmt_frequency,
                    nonNull(remote.getFrequency())));
            b.antiTheftTypeView.setText(b.getRoot().getContext().getString(R.string.fmt_anti_theft_type,
                    nonNull(remote.getChipType())));
            b.antiTheftVersionView.setText(b.getRoot().getContext().getString(R.string.fmt_anti_theft_version,
                    nonNull(remote.getImmoVersion())));
            // The sub-machine type is always shown as PKE.
            b.subMachineTypeView.setText(b.getRoot().getContext().getString(R.string.fmt_sub_machine_type, "PKE"));
            b.subMachineVersionView.setText(b.getRoot().getContext().getString(R.string.fmt_anti_theft_version,
                    nonNull(remote.getPkeVersion())));
            b.datetimeView.setText(nonNull(remote.getUpdateTime()));
            b.specialInfoView.setText(nonNull(chinese ? remote.getCodeHelp() : remote.getEnHelp()));
            // Placeholder while loading, error picture when loading fails.
            Glide.with(b.imgView.getContext())
                    .load(CarKeySDK.getPictureUrlFromPkeRemote(remote))
                    .placeholder(R.drawable.empty_pic)
                    .error(R.drawable.error_pic)
                    .into(b.imgView);
        }

        /**
         * Keeps "null" out of the formatted texts: String.format prints a null argument as "null".
         */
        private static String nonNull(String s) {
            return s == null ? "" : s;
        }
    }
}
