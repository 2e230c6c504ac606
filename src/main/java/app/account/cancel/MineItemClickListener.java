/*
 * Routes taps on profile rows by the type code that MineFragment assigns. Codes 0 to 5 start a
 * fixed activity through the fragment. Code 6 opens the service agreement web page. Any other code
 * calls queryNewest on the app client, with a CallbackDispatcher bound to the fragment.
 */
package app.account.cancel;

import android.view.View;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import cn.calvomex.www.aodwatch.login.WebActivity;
import cn.calvomex.www.aodwatch.mine.AboutUsActivity;
import cn.calvomex.www.aodwatch.mine.FeedbackActivity;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.order.AddressListActivity;
import cn.calvomex.www.aodwatch.order.OrderListActivity;

import app.callback2.CallbackDispatcher;

public final class MineItemClickListener implements View.OnClickListener {

    public final int type;
    public final MineFragment fragment;

    public MineItemClickListener(MineFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                fragment.simpleStartActivity(AboutUsActivity.class);
                break;
            case 1:
                fragment.simpleStartActivity(FeedbackActivity.class);
                break;
            case 2:
                fragment.simpleStartActivity(UserInfoActivity.class);
                break;
            case 3:
                fragment.simpleStartActivity(OrderListActivity.class);
                break;
            case 4:
                fragment.simpleStartActivity(AddressListActivity.class);
                break;
            case 5:
                fragment.simpleStartActivity(YFPermissionsActivity.class);
                break;
            case 6:
                // requireActivity throws if the fragment is no longer attached when the tap
                // arrives.
                WebActivity.openServiceAgreement(fragment.requireActivity());
                break;
            default:
                // App.appClient is read through get() on every tap rather than held in this
                // listener.
                App.appClient.get().queryNewest(new CallbackDispatcher(fragment));
                break;
        }
    }
}
