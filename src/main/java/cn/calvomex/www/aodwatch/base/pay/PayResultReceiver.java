package cn.calvomex.www.aodwatch.base.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dial.DialRecommendFragment;
import app.goods.ui.GoodsActionListener;

/**
 * Takes the pay app's result broadcast (PayManager.ACTION_RESULT) for the screen that started the
 * payment: the payment dialog shows it; the goods screen's view model publishes it, the dial shop
 * queries its dials again.
 */
public final class PayResultReceiver extends BroadcastReceiver {
    public final PayManager payManager;
    public final PayManager.PayTypeListener listener;

    public PayResultReceiver(PayManager payManager, PayManager.PayTypeListener listener) {
        this.payManager = payManager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as a failed payment.
        boolean success = intent.getBooleanExtra(PayManager.EXTRA_SUCCESS, false);
        // The dialog shows the result whatever the listener; only the two known screen types do
        // more.
        payManager.onPayResult(success);
        if (listener instanceof GoodsActionListener) {
            ((GoodsActionListener) listener).activity.goodsInfoViewModel.updatePayResult(success);
        } else if (listener instanceof DialRecommendFragment) {
            ((DialRecommendFragment) listener).refreshRecommend();
        }
    }
}
