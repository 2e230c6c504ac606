/*
 * Handles the recommendation list's swipe and load-more gestures. Pull-to-refresh only stops the
 * spinner and does not reload anything. Load-more calls goodsViewModel.more with the user's token
 * and id from App.userViewModel.
 */
package app.goods.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.information.RecommendActivity;

public final class RecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener
{
    public final RecommendActivity activity;

    public RecommendRefreshListener(RecommendActivity activity, int kind)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.vb.recommendSrl.setRefreshing(false);
    }

    @Override
    public void onLoadMore()
    {
        activity.goodsViewModel.more(App.userViewModel.userToken, App.userViewModel.userId);
    }
}
