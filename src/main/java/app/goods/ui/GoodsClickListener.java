/*
 * Dispatches clicks on the goods screen by a kind fixed at construction: back, buy, address
 * selection, or a customer-service sheet. The sheet is a new TaskHost filled with four items in
 * display order: a plain text item, two contact actions and cancel. The two contact actions are
 * GoodsActionListener instances of kinds 3 and 4, so all option handling stays in that class.
 */
package app.goods.ui;

import android.graphics.Color;
import android.view.View;

import app.callback2.AddressDialog;
import app.callback2.TaskHost;

import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.MultiCallback;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

public final class GoodsClickListener implements View.OnClickListener
{
    public final int kind;
    public final GoodsInfoActivity activity;

    public GoodsClickListener(GoodsInfoActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
            // Kinds 1 and 3 both open the buy dialog. Because 3 is caught here, it never reaches
            // the customer-service branch.
            case 3:
                activity.showBuyDialog();
                break;
            case 2:             // 选择地址
                GoodsInfoViewModel viewModel = activity.goodsInfoViewModel;
                // Each click builds and shows a new address dialog over the shared
                // goodsInfoViewModel; no earlier dialog is reused.
                AddressDialog dialog = new AddressDialog(viewModel, null);
                dialog.show(activity.getSupportFragmentManager(), null);
                break;
            default:            // 客服
                TaskHost host = new TaskHost();

                // This first item has no listener and no extra. Only the two contact items below
                // get a GoodsActionListener.
                TaskHost.Item item = new TaskHost.Item(0);
                item.text = activity.getString(R.string.kf_phone);
                item.color = 0xff000000;
                item.bold = false;
                item.listener = null;
                item.extra = null;
                host.addItem(item);

                item = new TaskHost.Item(2);
                item.text = activity.getString(R.string.wx) + ": shop_service";
                item.color = Color.parseColor("#007AFF");
                item.bold = false;
                // In GoodsActionListener, kind 3 copies the contact id and launches the messaging
                // app, while kind 4 falls to its default branch and opens the dialer.
                item.listener = new GoodsActionListener(activity, 3);
                host.addItem(item);

                item = new TaskHost.Item(2);
                item.text = "123 4567 8901";
                item.color = Color.parseColor("#007AFF");
                item.bold = false;
                item.listener = new GoodsActionListener(activity, 4);
                item.extra = null;
                host.addItem(item);

                item = new TaskHost.Item(1);
                item.color = Color.parseColor("#FF453A");
                item.text = activity.getString(R.string.cancel);
                // Cancel uses the shared MultiCallback.KIND_3 listener rather than a new object.
                item.listener = MultiCallback.KIND_3;
                host.addItem(item);

                host.show(activity.getSupportFragmentManager(),"call kef");
                break;
        }
    }
}
