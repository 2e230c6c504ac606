/*
 * Fills the heart-rate parts of the sport overview details screen from observed values. Kind 0
 * takes a heart-rate series for the chart and hides its loading view. Any other kind takes summary
 * statistics for the average, maximum and minimum labels.
 */
package statistics;

import android.view.View;
import androidx.lifecycle.Observer;

import cn.calvomex.www.aodwatch.databinding.ActivitySportOverviewDetailsBinding;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportOverviewDetailsActivity;

import com.telravio.www.tview.app.TActivity;

import app.sport.SportDetailViewModel;

public final class SportOverviewObserver implements Observer {
   public final int kind;
   public final SportOverviewDetailsActivity activity;

   public SportOverviewObserver(SportOverviewDetailsActivity newActivity, int newKind) {
      this.kind = newKind;
      this.activity = newActivity;
   }

   @Override
   public final void onChanged(Object result) {
      switch(this.kind) {
      case 0: {
         TActivity detailsActivity = this.activity;
         // The series arrives as boxed Integers, and every element must be non-null because each
         // one is unboxed when it is copied.
         Integer[] values = (Integer[])result;
         if (values == null) {
            ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrView.setPointValues(null, 1);
         } else {
            int[] heartRates = new int[values.length];
            for (int index = 0; index < values.length; index++) {
               heartRates[index] = values[index];
            }
            ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrView.setPointValues(heartRates, 1);
         }
         ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrViewLoad.setVisibility(View.GONE);
         break;
      }
      default: {
         TActivity detailsActivity = this.activity;
         SportDetailViewModel.HeartRateStats stats = (SportDetailViewModel.HeartRateStats)result;
         // A null stats object leaves the three labels showing their previous text.
         if (stats != null) {
            ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrAve.setText(String.valueOf(Math.max(stats.average, 0)));
            ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrMax.setText(String.valueOf(Math.max(stats.max, 0)));
            ((ActivitySportOverviewDetailsBinding)detailsActivity.vb).hrMin.setText(String.valueOf(Math.max(stats.min, 0)));
         }
      }
      }

   }
}
