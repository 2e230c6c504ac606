package cn.calvomex.www.aodwatch.information;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dispatch.CallbackDispatcher;
import app.goods.ui.RecommendRefreshListener;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.goods.GoodsViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityRecommendBinding;

/**
 * All goods of the shop, two a row and paged; a good opens GoodsInfoActivity.
 */
public class RecommendActivity extends DeviceActivity<ActivityRecommendBinding> {
    public GoodsViewModel goodsViewModel;
    public final RecommendMoreAdapter adapter = new RecommendMoreAdapter();

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        goodsViewModel = new ViewModelProvider(this).get(GoodsViewModel.class);
        // One listener serves both pull to refresh and load more at the end of the list.
        RecommendRefreshListener refresh = new RecommendRefreshListener(this, 0);
        vb.recommendSrl.setOnRefreshListener(refresh);
        // Two goods a row.
        vb.recommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        vb.recommendRv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(refresh);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, adapter));
        // Starts with the loading view shown and the list hidden.
        vb.recommendLoading.setVisibility(View.VISIBLE);
        vb.recommendRv.setVisibility(View.GONE);
        goodsViewModel.goodsListLiveData.observe(this, new ResultDispatcher(this, adapter));
        // Loads the first page with the current user's token and id.
        goodsViewModel.refresh(App.userViewModel.userToken, App.userViewModel.userId);
    }
}
