/*
 * Shows the user's saved addresses in a bottom sheet and lets them add one. onCreateDialog builds
 * the sheet and connects a list adapter to the view model's addressList, so each posted list
 * reaches the adapter through ObserverDispatcher. onResume asks the view model to query addresses,
 * so the list is fetched again whenever the sheet resumes, for example after the add screen
 * closes. A tap on a row goes to CallbackDispatcher together with this fragment and the dialog,
 * and the add button starts AddressAddActivity.
 */
package app.callback2;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ItemAddressDialogBinding;
import cn.calvomex.www.aodwatch.databinding.LayoutDialogAddressBinding;
import cn.calvomex.www.aodwatch.order.AddressAddActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.dispatch.CallbackDispatcher;
import app.listeners.ObserverDispatcher;

public class AddressDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public LayoutDialogAddressBinding binding;
    public final GoodsInfoViewModel viewModel;
    /**
     * Stored from the constructor; it is null when the framework's no-argument constructor built
     * this fragment.
     */
    public DialogFactory.ValueCallback<AddressInfo> callback;
    public BaseQuickAdapter<AddressInfo, AddressViewHolder> adapter;

    public AddressDialog(GoodsInfoViewModel goodsInfoViewModel, DialogFactory.ValueCallback<AddressInfo> callback) {
        this.viewModel = goodsInfoViewModel;
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it has no view model, so it closes. */
    public AddressDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passes true only when the no-argument constructor was used, since only the other
        // constructor is given a view model.
        DialogFactory.closeIfRestored(this, this.viewModel == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.binding = LayoutDialogAddressBinding.inflate(LayoutInflater.from(requireContext()));
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.TgwcDialogStyleTrans);
        dialog.setContentView(this.binding.getRoot());
        // Index 0 makes the close button cancel this dialog.
        this.binding.goodClose.setOnClickListener(new DialogCancelListener(dialog, 0));

        this.binding.addressAdd.setOnClickListener(this);
        this.binding.addressRv.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Layout id 0 is passed because onCreateDefViewHolder below builds each row from its view
        // binding instead of from a layout resource.
        this.adapter = new BaseQuickAdapter<AddressInfo, AddressViewHolder>(0, null) {
            @Override
            public AddressViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
                return new AddressViewHolder(ItemAddressDialogBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
            }

            @Override
            public void convert(AddressViewHolder addressViewHolder, AddressInfo addressInfo) {

                addressViewHolder.binding.addressName.setText(addressInfo.getName());
                addressViewHolder.binding.addressPhone.setText(addressInfo.getPhone());
                // For the default address the label string is put in front of the full address and
                // only the label is tinted: with a four-character label the span covers characters
                // 0 to 3. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                if (addressInfo.isDefault()) {
                    String string = AddressDialog.this.getString(R.string.def_address_str);
                    String format = String.format("%s%s", string, addressInfo.getAddressAll());
                    SpannableString spannableString = new SpannableString(format);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0078FF")),
                            0, string.length(), 17);
                    addressViewHolder.binding.addressAddress.setText(spannableString);
                } else {
                    addressViewHolder.binding.addressAddress.setText(addressInfo.getAddressAll());
                }
            }
        };
        this.adapter.setOnItemClickListener(new CallbackDispatcher(this, dialog));
        this.binding.addressRv.setAdapter(this.adapter);
        this.viewModel.addressList.observe(this, new ObserverDispatcher(this.adapter));
        return dialog;
    }
    @Override
    public void onClick(View view) {
        // The last argument is true when the adapter currently holds no address.
        AddressAddActivity.start(requireActivity(), null, this.adapter.getData().size() == 0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Long.parseLong throws NumberFormatException if the stored user id is not a decimal
        // number.
        this.viewModel.queryAddress(App.userViewModel.userToken, Long.parseLong(App.userViewModel.userId));
    }

    public static class AddressViewHolder extends BaseViewHolder {
        /**
         * Set only by the binding constructor; a holder made from a bare view keeps a null
         * binding, which convert would fail on, so rows must come from onCreateDefViewHolder.
         */
        public ItemAddressDialogBinding binding;
        public AddressViewHolder(View view) {
            super(view);
        }

        public AddressViewHolder(ItemAddressDialogBinding itemAddressDialogBinding) {
            this(itemAddressDialogBinding.getRoot());
            this.binding = itemAddressDialogBinding;
        }
    }
}
