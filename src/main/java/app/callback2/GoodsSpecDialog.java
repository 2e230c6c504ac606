package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.listeners.ObserverDispatcher;
import app.screens.ActionClickListener;
import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.databinding.LayoutDialogGoodsInfoBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Bottom sheet to buy a good: its specifications to choose from (picture, price and stock follow
 * the choice, ObserverDispatcher kind 3) and the quantity; the buy button checks the order
 * (ActionClickListener kind 12).
 */
public class GoodsSpecDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /** Marks who takes the buy step; ActionClickListener reads the screen from it. */
    public interface SpecSelectListener {
    }

    public final Context context;
    public final GoodsInfoViewModel viewModel;
    public final GoodsInfo goodsInfo;
    public final SpecSelectListener listener;
    public LayoutDialogGoodsInfoBinding binding;

    public GoodsSpecDialog(Context context, GoodsInfoViewModel viewModel, GoodsInfo goodsInfo,
                           SpecSelectListener listener) {
        this.context = context;
        this.viewModel = viewModel;
        this.goodsInfo = goodsInfo;
        this.listener = listener;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public GoodsSpecDialog() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, context == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = LayoutDialogGoodsInfoBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(binding.getRoot());
        binding.goodTypeContainer.removeAllViews();
        List<GoodsInfo.Specification> specs = goodsInfo.getSpecification();
        if (specs != null) {
            for (int i = 0; i < specs.size(); i++) {
                GoodsInfo.Specification spec = specs.get(i);
                TextView option = new TextView(context);
                option.setText(spec.getClazz());
                option.setPadding(24, 12, 24, 12);
                option.setBackgroundResource(R.drawable.bg_tab_selector);
                option.setTag(spec);
                option.setEnabled(spec.canBuy());
                final int position = i;
                option.setOnClickListener(v -> viewModel.choseSpecification(position));
                binding.goodTypeContainer.addView(option);
            }
        }
        binding.goodClose.setOnClickListener(new DialogCancelListener(dialog, 4));
        binding.goodConvert.setOnClickListener(new ActionClickListener(this, dialog));
        viewModel.specification.observe(this, new ObserverDispatcher(this));
        return dialog;
    }
}
