/*
 * When the pay sheet is cancelled, it resets the view model's pay result and drops
 * activity.payHelper, so the next pay-type choice builds a new PayManager.
 */
package app.goods.ui;

import android.content.DialogInterface;

import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;

public final class PayCancelListener implements DialogInterface.OnCancelListener
{
    public final GoodsInfoActivity activity;

    public PayCancelListener(GoodsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        activity.goodsInfoViewModel.resetPayRes();
        activity.payHelper = null;
    }
}
