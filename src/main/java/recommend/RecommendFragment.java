package recommend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.goods.ui.RecommendAdapter;
import app.goods.ui.RecommendItem;
import cn.calvomex.watchmvm.goods.GoodsViewModel;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentRecommendBinding;
import com.telravio.www.tview.app.TFragment;
import dispatch.CallbackDispatcher;

/**
 * The shop's recommended goods, two a row, inside another page; a good opens GoodsInfoActivity
 * (dispatch.CallbackDispatcher kind 24).
 */
public class RecommendFragment extends TFragment<FragmentRecommendBinding> {
    public final RecommendAdapter adapter = new RecommendAdapter();
    public GoodsViewModel goodsViewModel;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // Two columns, so the goods show two to a row.
        vb.recommendRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        vb.recommendRv.setAdapter(adapter);
        // Taps on a good go to the dispatcher built on this fragment.
        adapter.listener = new CallbackDispatcher(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goodsViewModel = new ViewModelProvider(this).get(GoodsViewModel.class);
        // Tied to the view's lifecycle, so showGoods stops once the view is destroyed, and a
        // recreated view registers again.
        goodsViewModel.goodsListLiveData.observe(getViewLifecycleOwner(), this::showGoods);
        // Sent after the observer is set, so the answer reaches showGoods.
        goodsViewModel.recommend(App.userViewModel.userToken, App.userViewModel.userId);
    }

    public void showGoods(List<GoodsInfo> goods) {
        // A null list still reaches the adapter as an empty list, so old goods are cleared.
        List<Object> items = new ArrayList<>();
        if (goods != null) {
            for (GoodsInfo info : goods) {
                items.add(RecommendItem.fromGoodsInfo(info));
            }
        }
        adapter.setItems(items);
    }
}
