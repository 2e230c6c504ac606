/*
 * LiveData observer for the swim detail screen; its mode fixes both the expected value type and
 * the target views. Mode 0 sets the date label. Modes 1 and 2 load single-day or multi-day values
 * into the chart and reset the stats to index 0. Any other mode writes calories, distance and pace
 * from a SportSummary into the swim summary views.
 */
package app.sport.details;

import androidx.lifecycle.Observer;

import sport.SportSummary;

import cn.calvomex.www.aodwatch.databinding.ActivitySportDetailsSwimBinding;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsSwimActivity;

import java.util.Objects;

public final class SwimDetailsObserver implements Observer {
    public final int mode;
    public final SportDetailsSwimActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                SportDetailsSwimActivity activity = this.activity;
                String str = (String) obj;
                Objects.requireNonNull(activity);
                // A null label leaves the previous text in place.
                if (str != null) {
                    ((ActivitySportDetailsSwimBinding) activity.vb).healthDateTv.setText(str);
                }
                return;
            }

            case 1: {
                SportDetailsSwimActivity activity = this.activity;
                int[][] dayValues = (int[][]) obj;
                ((ActivitySportDetailsSwimBinding) activity.vb).sportChart.setDay(dayValues);
                ((ActivitySportDetailsSwimBinding) activity.vb).sportChart.refresh();
                // Each chart reload redraws the stats for index 0.
                activity.updateStats(0);
                return;
            }

            case 2: {
                SportDetailsSwimActivity activity = this.activity;
                int[] dayTotals = (int[]) obj;
                ((ActivitySportDetailsSwimBinding) activity.vb).sportChart.setXItems(activity.viewModel.timeRangeText);
                ((ActivitySportDetailsSwimBinding) activity.vb).sportChart.setDays(dayTotals);
                ((ActivitySportDetailsSwimBinding) activity.vb).sportChart.refresh();
                activity.updateStats(0);
                return;
            }

            default: {
                SportDetailsSwimActivity activity = this.activity;
                SportSummary sportSummary = (SportSummary) obj;
                // A null summary is replaced by a new SportSummary, so the views show that
                // object's default values instead of stale numbers.
                if (sportSummary == null) {
                    sportSummary = new SportSummary();
                }
                activity.swimBinding.sportDetailsSwimAllHeat.setText(String.valueOf(sportSummary.calories));
                // Distance is truncated to an int, so 1249.8 shows 1249.
                activity.swimBinding.sportDetailsSwimAllDistance.setText(String.valueOf((int) sportSummary.distance));
                // durationSeconds is split into minutes and seconds, each passed through
                // padNumber; for example, 95 gives 1 and 35, joined with ' and ".
                int pace = (int) sportSummary.durationSeconds;
                activity.swimBinding.sportDetailsSwimAveSpeed.setText(activity.padNumber(pace / 60) + "'" + activity.padNumber(pace % 60) + "\"");
                return;
            }
        }
    }

    public SwimDetailsObserver(SportDetailsSwimActivity sportDetailsSwimActivity, int i) {
        this.mode = i;
        this.activity = sportDetailsSwimActivity;
    }

}
