/*
 * Shows the newest indoor sport statistics as a vertical list, or an empty view when there are
 * none. View binding creates the adapter and makes this fragment its click listener. onViewCreated
 * then observes the shared indoor data, and every change reaches showList through
 * IndoorListObserver. Tapping an item opens its detail screen.
 */
package statistics;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.TitleFragment;

import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentIndoorSportStatisticsListBinding;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;

import java.util.List;

public class IndoorSportStatisticsFragment extends TitleFragment<FragmentIndoorSportStatisticsListBinding> implements SportStatisticsAdapter.OnItemClickListener {
   public SportStatisticsAdapter adapter;

   public static void showList(IndoorSportStatisticsFragment fragment, List<SportItemStatisticsInfo> data) {
      // Null and empty lists are handled alike: the list hides and the empty view shows, while the
      // adapter keeps its previous items.
      if (data != null && !data.isEmpty()) {
         fragment.vb.rv.setVisibility(View.VISIBLE);
         fragment.vb.emptyView.setVisibility(View.GONE);
         // This relies on onAfterViewBinding having created the adapter; the list is swapped by
         // reference and redrawn in full.
         SportStatisticsAdapter listAdapter = fragment.adapter;
         listAdapter.items = data;
         listAdapter.notifyDataSetChanged();
      } else {
         fragment.vb.rv.setVisibility(View.GONE);
         fragment.vb.emptyView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onItemClick(SportItemStatisticsInfo statisticsInfo) {
      // requireActivity throws if the fragment is no longer attached when the click arrives.
      SportStatisticsListActivity.openSportDetail(this.requireActivity(), statisticsInfo);
   }

   public void onAfterViewBinding(Bundle savedInstanceState) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireActivity());
      // 1 is LinearLayoutManager.VERTICAL.
      layoutManager.setOrientation(1);
      this.vb.rv.setLayoutManager(layoutManager);
      RecyclerView recyclerView = this.vb.rv;
      SportStatisticsAdapter newAdapter = new SportStatisticsAdapter();
      newAdapter.listener = this;
      this.adapter = newAdapter;
      recyclerView.setAdapter(newAdapter);
      // The screen starts in the empty state until the first data arrives.
      this.vb.rv.setVisibility(View.GONE);
      this.vb.emptyView.setVisibility(View.VISIBLE);
   }

   public void onDestroyView() {
      super.onDestroyView();
      App.sportData.indoorNewestSportItemStatisticsInfo.removeObserver(new IndoorListObserver(this, 1));
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The observer is tied to the view lifecycle, so delivery stops when the view is destroyed,
      // and a recreated view receives the current value again.
      App.sportData.indoorNewestSportItemStatisticsInfo.observe(this.getViewLifecycleOwner(), new IndoorListObserver(this, 0));
   }
}
