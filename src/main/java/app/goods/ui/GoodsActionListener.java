/*
 * Serves as the callback for two choices on the goods screen: the payment-type chooser and the
 * customer-service options sheet. Picking a payment index opens the PayManager sheet, created on
 * first use and shared through activity.payHelper, and passes the chosen type to
 * goodsInfoViewModel. In the options sheet, kind 3 copies a contact id to the clipboard and
 * launches a messaging app, and any other kind opens the dialer.
 */
package app.goods.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.callback2.DialogFactory;
import app.callback2.GoodsSpecDialog;
import app.callback2.TaskHost;
import app.support.AppUtil;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.pay.PayManager;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

public final class GoodsActionListener
        implements GoodsSpecDialog.SpecSelectListener, DialogFactory.IndexCallback,
        PayManager.PayTypeListener, TaskHost.OptionListener
{
    /**
     * Only OptionSelected reads kind; OnIndexChanged behaves the same for every kind.
     */
    public final int kind;
    public final GoodsInfoActivity activity;

    public GoodsActionListener(GoodsInfoActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void OnIndexChanged(int index)
    {
        // Index 1 needs the app that AppUtil.isWxInstalled checks for. Without that app, the
        // install prompt is shown, and neither the pay sheet nor the pay type is touched.
        if(index == 1 && !AppUtil.isWxInstalled())
        {
            activity.showInstallWxDialog();
            return;
        }
        // Reusing payHelper keeps one pay sheet per activity. PayCancelListener clears it on
        // cancel, so the next choice builds a fresh one.
        if(activity.payHelper == null)
        {
            activity.payHelper = new PayManager(new PayCancelListener(activity));
        }
        activity.payHelper.show(activity.getSupportFragmentManager(),
                "tag");
        activity.goodsInfoViewModel.setPayType(activity, index,
                App.userViewModel.userId, App.userViewModel.userToken);
    }

    @Override
    public void OptionSelected(TaskHost host)
    {
        switch (kind)
        {
            case 3:             // 微信
                host.dismiss();
                try {
                    // The id is copied before the launch, so a failed launch still leaves it on
                    // the clipboard, yet the wx_copy_fail message is shown.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", "shop_service");
                    clipboard.setPrimaryClip(clip);
                    activity.showMessage(R.string.wx_copy_success);
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showMessage(R.string.wx_copy_fail);
                }
                break;
            default:            // 电话
                host.dismiss();
                try {
                    // ACTION_DIAL only fills in the dialer and places no call, so no call
                    // permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:12345678901"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
