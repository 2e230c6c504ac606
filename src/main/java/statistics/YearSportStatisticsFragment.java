/*
 * Shows this year's sport history as a list under a header with total calories, session count and
 * hours. View binding sets up the adapter and shows the loading view. It then observes the shared
 * view model's summary, which is forwarded to ResultDispatcher with the header binding. On a
 * model's first setup, it requests sport data from January 1st of the current year up to today.
 */
package statistics;

import android.os.Bundle;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dispatch.CallbackDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.TitleFragment;
import app.sport.SportDetailViewModel;
import app.util.StringConcat;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportDataRequest;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.ViewModelHelper;
import cn.calvomex.www.aodwatch.databinding.FragmentYearSportStatisticsListBinding;
import cn.calvomex.www.aodwatch.databinding.ItemSportHeaderBinding;

import sport.history.SportMultiAdapter;
import sport.history.SportSummary;

import java.util.Calendar;

public class YearSportStatisticsFragment extends TitleFragment<FragmentYearSportStatisticsListBinding> {
   public static final int DEFAULT_VALUE = 0;
   public SportMultiAdapter adapter;
   public SportDetailViewModel viewModel;

   public final void showEmpty(boolean empty) {
      // Showing either the list or the empty view always hides the loading indicator.
      this.vb.rvContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
      this.vb.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
      this.vb.loadView.setVisibility(View.GONE);
   }

   public final void bindHeader(SportSummary result, ItemSportHeaderBinding binding) {
      boolean empty;
      // A null summary is shown as zeros in all three header fields.
      if (result == null) {
         empty = true;
      } else {
         empty = false;
      }

      binding.sportHeaderValueCost.setText(empty ? "0" : String.valueOf(result.calories));
      binding.sportHeaderValueCount.setText(empty ? "0" : String.valueOf(result.count));
      // The duration is shown in whole hours, so 7199 seconds is shown as "1" and 7200 as "2".
      binding.sportHeaderValueHour.setText(empty ? "0" : String.valueOf(result.duration / 3600L));
   }

   public void onAfterViewBinding(Bundle savedInstanceState) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireActivity());
      layoutManager.setOrientation(1);
      this.vb.rv.setLayoutManager(layoutManager);
      RecyclerView recyclerView = this.vb.rv;
      SportMultiAdapter newAdapter = new SportMultiAdapter();
      this.adapter = newAdapter;
      recyclerView.setAdapter(newAdapter);
      this.adapter.setOnItemClickListener(new app.callback2.CallbackDispatcher(this));
      this.vb.rvContainer.setVisibility(View.GONE);
      this.vb.emptyView.setVisibility(View.GONE);
      // Loading shows until something shows either the list or the empty view, as showEmpty does.
      this.vb.loadView.setVisibility(View.VISIBLE);
      ItemSportHeaderBinding binding = this.vb.sportHeader;
      this.viewModel = ViewModelHelper.get(this, "overview", SportDetailViewModel.class);
      this.viewModel.summary.observe(this.getViewLifecycleOwner(), new ResultDispatcher(this, binding));
      SportDetailViewModel model = this.viewModel;
      // The request is issued only once per view model instance; later bindings with the same
      // instance only observe its summary again.
      if (!model.initialized) {
         model.initialized = true;
         // query from January 1st of the current year up to today
         Calendar calendar = Calendar.getInstance();
         int year = calendar.get(Calendar.YEAR);
         SportDataRequest request = new SportDataRequest();
         try {
            // If the user id does not parse, the error is printed and the request keeps its
            // default uid.
            request.uid = Long.parseLong(App.account.userId);
         } catch (Exception e) {
            e.printStackTrace();
         }
         request.startTime = String.format("%s-01-01", year);
         // Calendar months start at 0, so one is added; both month and day are padded to two
         // digits, so March 5th is written as "-03-05".
         int month = calendar.get(Calendar.MONTH) + 1;
         int day = calendar.get(Calendar.DAY_OF_MONTH);
         request.endTime = String.format("%s-%s-%s", year,
               month > 9 ? String.valueOf(month) : StringConcat.concat("0", month),
               day > 9 ? String.valueOf(day) : StringConcat.concat("0", day));
         // The result goes to the dispatcher along with the model and the same calendar used to
         // build the dates.
         SportDataHelper.getInstance().querySport(App.account.userToken, request, new app.dispatch.CallbackDispatcher(model, calendar));
      }
   }
}
