package cn.calvomex.www.aodwatch.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;

import app.listeners.ObserverDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.goods.AddressViewModel;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityAddressAddBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Adds a delivery address, or edits the one given under "key_address"; the user's first address
 * becomes the default. On a saved address the screen returns it (RESULT_OK, "key_address").
 */
public class AddressAddActivity extends DeviceActivity<ActivityAddressAddBinding> {
    public AddressViewModel addressViewModel;
    public AddressInfo address;
    public boolean first;

    /**
     * A null address opens an empty form for a new address. A true first forces the default switch
     * on and saves the address as default.
     */
    public static void start(Activity activity, AddressInfo address, boolean first) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("key_address", address);
        intent.putExtra("key_first", first);
        activity.startActivity(intent);
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        first = getIntent().getBooleanExtra("key_first", false);
        Serializable extra = getIntent().getSerializableExtra("key_address");
        // Without an AddressInfo extra, the form edits a fresh AddressInfo.
        address = extra instanceof AddressInfo ? (AddressInfo) extra : new AddressInfo();
        vb.nameEdit.setText(address.getName());
        vb.phoneEdit.setText(address.getPhone());
        vb.provinceEdit.setText(address.getProvince());
        vb.cityEdit.setText(address.getCity());
        vb.districtEdit.setText(address.getDistrict());
        vb.addressEdit.setText(address.getAddress());
        // On for a first address, or for an edited address that is already the default.
        vb.defaultSwitch.setChecked(first || extra instanceof AddressInfo && address.isDefault());
        vb.saveBtn.setOnClickListener(v -> save());
        addressViewModel.opResult.observe(this, new ObserverDispatcher(this));
    }

    public void save() {
        String name = text(vb.nameEdit.getText());
        String phone = text(vb.phoneEdit.getText());
        String detail = text(vb.addressEdit.getText());
        // Name, phone and detail are required after trimming. Province, city and district may stay
        // empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detail)) {
            showMessage(R.string.address_incomplete);
            return;
        }
        address.setName(name);
        address.setPhone(phone);
        address.setProvince(text(vb.provinceEdit.getText()));
        address.setCity(text(vb.cityEdit.getText()));
        address.setDistrict(text(vb.districtEdit.getText()));
        address.setAddress(detail);
        // Parsed as (first || checked) ? 1 : 0, so a first address is always saved as default.
        address.setIsDefault(first || vb.defaultSwitch.checked ? 1L : 0L);
        // userId must hold a decimal number, otherwise Long.parseLong throws.
        address.setUserId(Long.parseLong(App.userViewModel.userId));
        // No id means the address was never saved, so it is added; otherwise it is updated.
        if (address.getId() == null) {
            addressViewModel.addAddress(App.userViewModel.userToken, address);
        } else {
            addressViewModel.updateAddress(App.userViewModel.userToken, address);
        }
    }

    /**
     * Null reads as empty, and surrounding spaces are trimmed.
     */
    private static String text(CharSequence s) {
        return s == null ? "" : s.toString().trim();
    }
}
