package cn.calvomex.www.aodwatch.information;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callback2.ActionSheetDialog;
import app.callback2.GoodsSpecDialog;
import app.goods.ui.DialogClickListener;
import app.goods.ui.GoodsActionListener;
import app.goods.ui.GoodsClickListener;
import app.goods.ui.GoodsObserver;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.pay.PayManager;
import cn.calvomex.www.aodwatch.databinding.ActivityGoodsInfoBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * One good of the shop (extra "key_goods_id"): picture banner, name, price, chosen
 * specification, delivery address and detail pictures; buy opens the specification sheet, then
 * the pay-type chooser and the payment. Customer service opens a sheet with the WeChat id and the
 * phone number.
 */
public class GoodsInfoActivity extends DeviceActivity<ActivityGoodsInfoBinding> {
    public static final int defaultCode = 0;

    public long goodsId;
    public GoodsInfoViewModel goodsInfoViewModel;
    /** The same view model; the specification sheet's buy step reads it under this name. */
    public GoodsInfoViewModel viewModel;
    /** The payment in progress, null when none. */
    public PayManager payHelper;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // 0 when the extra is missing.
        goodsId = getIntent().getLongExtra("key_goods_id", 0L);
        goodsInfoViewModel = new ViewModelProvider(this).get(GoodsInfoViewModel.class);
        viewModel = goodsInfoViewModel;
        // Each number selects the action of the shared listener: back, buy, address,
        // specification, customer service.
        vb.contentBack1.setOnClickListener(new GoodsClickListener(this, 0));
        vb.goodBuy.setOnClickListener(new GoodsClickListener(this, 1));
        vb.goodAddressContainer.setOnClickListener(new GoodsClickListener(this, 2));
        vb.goodChoseContainer.setOnClickListener(new GoodsClickListener(this, 3));
        vb.btnKf.setOnClickListener(new GoodsClickListener(this, 4));
        // Results of the view model reach the screen through these observers, one number per kind
        // of result.
        goodsInfoViewModel.goodsInfo.observe(this, new GoodsObserver(this, 0));
        goodsInfoViewModel.specification.observe(this, new GoodsObserver(this, 1));
        goodsInfoViewModel.buyCheck.observe(this, new GoodsObserver(this, 2));
        goodsInfoViewModel.address.observe(this, new GoodsObserver(this, 3));
        goodsInfoViewModel.payRes.observe(this, new GoodsObserver(this, 4));
        // Starts loading the good, with the user's token and id.
        goodsInfoViewModel.setGoods(goodsId, App.userViewModel.userToken, App.userViewModel.userId);
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    /** Opens the specification and quantity sheet once the good is loaded. */
    public void showBuyDialog() {
        // Buying before the good has loaded only shows a message.
        GoodsInfo info = goodsInfoViewModel.goodsInfo.getValue();
        if (info == null) {
            showMessage(R.string.fail_to_find_good);
            return;
        }
        new GoodsSpecDialog(this, goodsInfoViewModel, info, new GoodsActionListener(this, 1))
                .show(getSupportFragmentManager(), "goods spec");
    }

    /** WeChat Pay needs WeChat: offers to open its store page. */
    public void showInstallWxDialog() {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(this);
        builder.tip = getString(R.string.need_install_wx);
        builder.action = getString(R.string.go_install);
        builder.color = Color.parseColor("#0a84ff");
        builder.listener = new DialogClickListener(this);
        // The shown dialog is closed first; the new sheet becomes the current one.
        dismissDialog();
        dialog = builder.show();
    }
}
