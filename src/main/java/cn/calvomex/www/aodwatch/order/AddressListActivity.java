package cn.calvomex.www.aodwatch.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.goods.AddressViewModel;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityAddressListBinding;
import cn.calvomex.www.aodwatch.databinding.ItemAddressBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The user's delivery addresses: add, edit, delete, and choose the default one.
 */
public class AddressListActivity extends DeviceActivity<ActivityAddressListBinding> {

    /**
     * Type of the dispatcher built for this screen (app.callback2.CallbackDispatcher kind 5); the
     * screen handles its address actions itself, so it declares nothing.
     */
    public interface AddressActionListener {
    }

    public AddressViewModel addressViewModel;
    public final AddressAdapter adapter = new AddressAdapter(this);

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        vb.addressRv.setLayoutManager(new LinearLayoutManager(this));
        vb.addressRv.setAdapter(adapter);
        // An empty list marks the new address as the first, which makes it the default. This also
        // holds before the first query has returned.
        vb.addressAdd.setOnClickListener(v -> AddressAddActivity.start(this, null, adapter.items.isEmpty()));
        // A null list clears the rows.
        addressViewModel.addressList.observe(this, list -> {
            adapter.items.clear();
            if (list != null) adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        });
        // After any successful add, update or delete, the list is queried again to show the
        // server's state. Null results are ignored.
        addressViewModel.opResult.observe(this, result -> {
            if (result == null) return;
            if (result == AddressViewModel.OP_FAIL) {
                showMessage(R.string.op_fail_str);
            } else {
                query();
            }
        });
    }

    /**
     * Queries on every resume, which picks up what AddressAddActivity saved. That screen has its
     * own AddressViewModel, so its results never reach this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        query();
    }

    public void query() {
        addressViewModel.queryAddress(App.userViewModel.userToken, Long.parseLong(App.userViewModel.userId));
    }

    /**
     * Changes the shown item before the server answers. The re-query after success replaces it.
     */
    public void setDefault(AddressInfo address) {
        address.setIsDefault(1L);
        addressViewModel.updateAddress(App.userViewModel.userToken, address);
    }

    public void delete(AddressInfo address) {
        // An address without an id was never saved, so there is nothing to delete.
        if (address.getId() == null) return;
        addressViewModel.delAddress(App.userViewModel.userToken,
                Long.parseLong(App.userViewModel.userId), address.getId());
    }

    public static final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {
        public final AddressListActivity activity;
        public final List<AddressInfo> items = new ArrayList<>();

        public AddressAdapter(AddressListActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AddressInfo address = items.get(position);
            holder.binding.addressName.setText(address.getName());
            holder.binding.addressPhone.setText(address.getPhone());
            holder.binding.addressAddress.setText(address.getAddressAll());
            holder.binding.addressSetDefault.setChecked(address.isDefault());
            // Listeners are set again on each bind because holders are reused for other addresses.
            holder.binding.addressSetDefault.setOnClickListener(v -> activity.setDefault(address));
            holder.binding.addressModify.setOnClickListener(v -> AddressAddActivity.start(activity, address, false));
            holder.binding.addressDel.setOnClickListener(v -> activity.delete(address));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ItemAddressBinding binding;

            Holder(ItemAddressBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
