/*
 * Reacts to LiveData changes on the goods screen, with kind deciding both what the value is and
 * which views it updates. Kind 0 fills the banner, name and detail images from a GoodsInfo. Kind 1
 * shows the chosen specification and its price. Kind 2 turns an order-step code into the pay
 * chooser, a message, or the start of payment. Kind 3 shows the default address, and any other
 * kind handles the final pay result. Kind 2 and the pay result share payment state through
 * activity.payHelper.
 */
package app.goods.ui;

import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callback2.DialogFactory;
import app.util3.CodecUtils;

import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.pay.PayDialog$3;
import cn.calvomex.www.aodwatch.base.pay.PayResultReceiver;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.List;
import java.util.Locale;

public final class GoodsObserver implements Observer
{
    public final int kind;
    public final GoodsInfoActivity activity;

    public GoodsObserver(GoodsInfoActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o)
    {
        switch (kind)
        {
            case 0:
                GoodsInfo info = (GoodsInfo) o;
                // A null GoodsInfo hides only the page counter; the other views keep whatever they
                // last showed.
                if (info == null)
                    activity.vb.bannerItem.setVisibility(View.GONE);
                else
                {
                    activity.vb.bannerItem.setVisibility(View.VISIBLE);
                    // Ties the banner to the activity's lifecycle before its adapter is set.
                    activity.vb.banner.addBannerLifecycleObserver(activity);
                    List<GoodsInfo.Image> images = info.getmImg();
                    int size = images.size();
                    // The counter starts at page one, for example "1/4" for four images, and
                    // BannerPageListener updates it on each page change.
                    activity.vb.bannerItem.setText(String.format("%s/%s", 1, size));
                    activity.vb.banner.setAdapter(
                            new GoodsBannerAdapter(activity, images), false)
                            .addOnPageChangeListener(new BannerPageListener(activity, images));

                    activity.vb.goodName.setText(info.getName());

                    final List<GoodsInfo.Image> details = info.getmDetailImg();
                    // Clearing first means a repeated GoodsInfo replaces the detail images instead
                    // of adding a second set.
                    activity.vb.goodsDetailsContainer.removeAllViews();
                    if (details != null && !details.isEmpty())
                    {
                        for (final GoodsInfo.Image url : details)
                        {
                            final ImageView view = new ImageView(activity);
                            // Detail images are appended after the container is cleared above.
                            activity.vb.goodsDetailsContainer.addView(view);
                            CodecUtils.loadPlain(view, url.getUrl());
                        }
                    } else {
                        // With no detail images, the section title is hidden as well.
                        activity.vb.goodsDetailsTitle.setVisibility(View.GONE);
                    }
                }

                break;
            case 1:
                GoodsInfo.Specification spec = (GoodsInfo.Specification) o;
                // The price needs the unit from the current GoodsInfo, so a spec change is ignored
                // until goods info has loaded.
                if ((info = activity.goodsInfoViewModel.goodsInfo.getValue()) != null)
                {
                    // A null spec falls back to the base price. For example, unit "¥" with price
                    // 12.5 shows "¥12.50", and a locale that uses a decimal comma gives "¥12,50".
                    if(spec == null)
                    {
                        activity.vb.goodClass.setText(null);
                        activity.vb.goodCost.setText(String.format(Locale.getDefault(),
                                "%s%.2f", info.getPriceUnit(), info.getPrice()));
                    } else {
                        activity.vb.goodClass.setText(spec.getClazz());
                        activity.vb.goodCost.setText(String.format(Locale.getDefault(),
                                "%s%.2f", info.getPriceUnit(), spec.getPrice()));
                    }
                }
                break;
            case 2:
                Integer result = (Integer) o;
                if (result != null)
                {
                    activity.goodsInfoViewModel.clearFail();
                    switch (result)
                    {
                        // Code 0 opens the pay-type chooser. The chosen index goes to
                        // GoodsActionListener.OnIndexChanged, which creates payHelper.
                        case 0:
                            DialogFactory.createPayChooser(activity,
                                    new GoodsActionListener(activity, 1)).show();
                            break;
                        case 1:
                            activity.showMessageOnUi(
                                    activity.getString(cn.calvomex.watchmvm.R.string.please_chose_address));
                            break;
                        case 2:
                            activity.showMessageOnUi(
                                    activity.getString(R.string.please_chose_type));
                            break;
                        case 3:
                            try {
                                // Payment starts only once payHelper exists, that is, after a pay
                                // type was chosen; otherwise code 3 does nothing.
                                if (activity.payHelper != null)
                                {
                                    GoodsActionListener listener = new GoodsActionListener(activity, 2);
                                    IntentFilter filter = new IntentFilter();
                                    // The receiver listens for local broadcasts with this action.
                                    // The lifecycle observer added next gets payHelper, the
                                    // activity and the receiver, which ties them to the activity's
                                    // lifecycle.
                                    filter.addAction("cn.calvomex.www.aodwatch.base.pay.PayDialog.result");
                                    PayResultReceiver receiver = new PayResultReceiver(activity.payHelper, listener);
                                    activity.getLifecycle().addObserver(new PayDialog$3(activity.payHelper, activity, receiver));
                                    try {
                                        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // A result of -1 shows fail_2_call_pay and 0 shows the install
                                    // prompt; any other value shows nothing here.
                                    result = activity.payHelper.pay(activity.goodsInfoViewModel.getPaySDKParameter());
                                    if(result == -1)
                                    {
                                        activity.showMessage(R.string.fail_2_call_pay);
                                    } else if(result == 0){
                                        activity.showInstallWxDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 7:
                            activity.showMessageOnUi(activity.getString(R.string.no_need_buy));
                            break;
                        case 6:
                            activity.showMessageOnUi(activity.getString(R.string.fail_to_find_good));
                            break;
                        case 4:
                            // Code 4 closes the pay sheet and reports the failed order, then runs
                            // on into default, which only breaks.
                            if(activity.payHelper != null) activity.payHelper.close();
                            activity.showMessageOnUi(activity.getString(R.string.fail_to_order));
                        default:
                            break;
                    }
                }
                break;
            case 3:             // 设置默认地址
                AddressInfo addressInfo = (AddressInfo) o;
                // A null address leaves the current address text unchanged.
                if (addressInfo != null)
                    activity.vb.goodAddress.setText(addressInfo.getAddressAll());
                break;
            default:
                Boolean success = (Boolean) o;
                if(success != null)
                {
                    // The pay sheet is closed on success and on failure alike, so it never stays
                    // open once a result arrives.
                    if(activity.payHelper != null)
                        activity.payHelper.close();
                    if(success)
                    {
                        activity.showMessage(R.string.pay_success);
                        // On success, setGoods is called again with the same goodsId and the
                        // user's token and id from App.userViewModel.
                        activity.goodsInfoViewModel.setGoods(activity.goodsId,
                                App.userViewModel.userToken, App.userViewModel.userId);
                    } else {
                        activity.showMessage(R.string.pay_fail);
                    }
                }
                break;
        }
    }
}
