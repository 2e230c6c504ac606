package app.dial;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForRecommend;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoOptions;
import cn.calvomex.watchmvm.goods.data.DialOrderRes;

import java.util.List;

/**
 * One class for five recommend observers; kinds 0 and 2 route options, 4 a placed dial order, 1
 * and any other kind route the list. The value's type must match the source LiveData.
 */
public final class DialRecommendObserver implements Observer {
    public final int kind;

    public final DialRecommendFragment fragment;

    public DialRecommendObserver(final DialRecommendFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0:
                DialRecommendFragment.handleOptions(fragment, (YFWatchDialInfoOptions) value);
                break;
            case 1:
                DialRecommendFragment.updateRecommendList(fragment, (List<YFWatchDialInfoForRecommend>) value);
                break;
            case 2:
                DialRecommendFragment.handleOptions(fragment, (YFWatchDialInfoOptions) value);
                break;
            case 4:
                DialRecommendFragment.payDial(fragment, (DialOrderRes) value);
                break;
            default:
                DialRecommendFragment.updateRecommendList(fragment, (List<YFWatchDialInfoForRecommend>) value);
        }
    }
}
