package cn.calvomex.www.aodwatch.base.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.callback2.DialogFactory;
import cn.calvomex.watchmvm.goods.PayNowParameter;
import cn.calvomex.watchmvm.goods.PayNowSDKParameter;
import cn.calvomex.watchmvm.goods.data.GoodOrderSDKRes;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogPayBinding;
import wechat.WxApiHolder;

/**
 * The payment dialog of a shop order: "ordering" while the order is placed, then, once the pay
 * app was started or the order's pay page opened, "paid?" (paid / cancel), and on a result "I know". The pay app's result comes
 * back as the local broadcast {@link #ACTION_RESULT} (see {@link #notifyPayResult}); cancelling
 * the dialog tells the cancel listener.
 */
public class PayManager extends DialogFragment {
    public static final String ACTION_RESULT = "cn.calvomex.www.aodwatch.base.pay.PayDialog.result";
    public static final String EXTRA_SUCCESS = "key_pay_success";
    public static final String EXTRA_CODE = "key_pay_code";
    public static final String EXTRA_TYPE = "key_pay_type";

    /** Marks who chose the pay type; the result receiver reads the screen from it. */
    public interface PayTypeListener {
    }

    public final DialogInterface.OnCancelListener cancelListener;
    public DialogPayBinding binding;
    /** 0 ordering, 1 waiting for the pay app, 2 result shown. */
    public int state = 0;
    /** The pay page of an order paid on the web (its mweb_url), shown while waiting; null for the pay apps. */
    public String webUrl;

    public PayManager(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public PayManager() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, cancelListener == null);
    }

    /** Tells the open payment how the pay app ended (type 1 WeChat). */
    public static void notifyPayResult(boolean success, String code, int type) {
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra(EXTRA_SUCCESS, success);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_TYPE, type);
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(intent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPayBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.payCancel.setOnClickListener(v -> dialog.cancel());
        binding.payPayed.setOnClickListener(v -> dialog.cancel());
        binding.payKonw.setOnClickListener(v -> dismissAllowingStateLoss());
        showState(state);
        return dialog;
    }

    public void showState(int state) {
        this.state = state;
        if (binding == null) return;
        binding.dialogLoading.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        binding.dialogChecking.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.dialogIKnow.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        binding.web.setVisibility(state == 1 && webUrl != null ? View.VISIBLE : View.GONE);
        if (state == 1 && webUrl != null) binding.web.loadUrl(webUrl);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    /**
     * Starts the pay app for the placed order: -1 it could not be started, 0 WeChat is needed but
     * not installed, 1 started (the dialog then waits for the result).
     */
    public int pay(PayNowSDKParameter parameter) {
        if (parameter == null) return -1;
        GoodOrderSDKRes.WechatSdkParam wx = parameter.wxParam;
        if (wx != null) {
            IWXAPI api = WxApiHolder.api;
            if (api == null || !api.isWXAppInstalled()) return 0;
            PayReq req = new PayReq();
            req.appId = wx.appId;
            req.partnerId = wx.partnerid;
            req.prepayId = wx.prepayid;
            req.packageValue = wx.packageStr;
            req.nonceStr = wx.noncestr;
            req.timeStamp = wx.timestamp;
            req.sign = wx.sign;
            if (!api.sendReq(req)) return -1;
            showState(1);
            return 1;
        }
        // No Alipay client is part of the app, so an Alipay order cannot be paid here.
        return -1;
    }

    /** Opens the pay page of the placed order: -1 it has none, 1 opened (the dialog then waits for the result). */
    public int pay(PayNowParameter parameter) {
        if (parameter == null || TextUtils.isEmpty(parameter.url)) return -1;
        webUrl = parameter.url;
        showState(1);
        return 1;
    }

    /** The result arrived: the dialog shows "I know" until the user closes it. */
    public void onPayResult(boolean success) {
        showState(2);
    }

    public void close() {
        if (isAdded()) dismissAllowingStateLoss();
    }
}
