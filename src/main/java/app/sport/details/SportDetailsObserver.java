/*
 * LiveData observer for the sport detail screen, used as one instance per mode, with each mode
 * expecting a different value type. Mode 0 shows a date label string. Modes 1 and 2 load
 * single-day or multi-day values into the chart and reset the summary to index 0. Any other mode
 * rebuilds the summary grid from a SportSummary, listing label and value pairs chosen by sport
 * type, three to a row.
 */
package app.sport.details;

import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.www.aodwatch.databinding.ActivitySportDetailsBinding;
import cn.calvomex.www.aodwatch.databinding.ItemSportDetailsBinding;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.TopView;

import sport.SportSummary;
import app.sport.SportType;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class SportDetailsObserver implements Observer {
    public final int mode;
    public final SportDetailsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                SportDetailsActivity activity = this.activity;
                String str = (String) obj;
                Objects.requireNonNull(activity);
                // A null label leaves the previous text on screen.
                if (str != null) {
                    ((ActivitySportDetailsBinding) activity.vb).healthDateTv.setText(str);
                }
                return;
            }

            case 1: {
                SportDetailsActivity activity = this.activity;
                int[][] dayValues = (int[][]) obj;
                ((ActivitySportDetailsBinding) activity.vb).sportChart.setDay(dayValues);
                ((ActivitySportDetailsBinding) activity.vb).sportChart.refresh();
                // After each chart reload the summary is shown for index 0.
                activity.updateSummary(0);
                return;
            }

            case 2: {
                SportDetailsActivity activity = this.activity;
                int[] dayTotals = (int[]) obj;
                ((ActivitySportDetailsBinding) activity.vb).sportChart.setXItems(activity.viewModel.timeRangeText);
                ((ActivitySportDetailsBinding) activity.vb).sportChart.setDays(dayTotals);
                ((ActivitySportDetailsBinding) activity.vb).sportChart.refresh();
                activity.updateSummary(0);
                return;
            }

            default: {
                SportDetailsActivity activity = this.activity;
                SportSummary sportSummary = (SportSummary) obj;
                // A null summary is replaced by a new SportSummary, so the grid still shows its
                // fields with that object's default values.
                if (sportSummary == null) {
                    sportSummary = new SportSummary();
                }
                // The old cells are removed first; without this, every update would append another
                // full set to the grid.
                activity.normalBinding.normalContainer.removeAllViews();
                ArrayList<Pair> items = new ArrayList<>();
                // The summary's mode goes through net2Type and then fromNetType, and the resulting
                // code decides which fields appear.
                int sportType = SportType.SportTypeConverter.fromNetType(SportDataHelper.net2Type(sportSummary.sportMode));
                // These six codes get seven items: distance, calories, steps, heart rate, speed,
                // cadence and pace.
                if (sportType == 10000 || sportType == 10100 || sportType == 10300 || sportType == 10400
                        || sportType == 10800 || sportType == 10900) {
                    items.add(Pair.create(R.string.all_mileage_km, String.format(Locale.getDefault(), "%.02f", sportSummary.distanceKm)));
                    items.add(Pair.create(R.string.all_heat_kcal, String.valueOf(sportSummary.calories)));
                    items.add(Pair.create(R.string.all_step_count, String.valueOf(sportSummary.steps)));
                    items.add(Pair.create(R.string.ave_hr_min, String.valueOf((int) sportSummary.heartRate)));
                    // Average speed is truncated to an int and shown as at least 1, so 0.6 shows 1
                    // and 5.9 shows 5.
                    items.add(Pair.create(R.string.ave_speed_km2, String.format(Locale.getDefault(), "%s", Math.max((int) sportSummary.avgSpeed, 1))));
                    items.add(Pair.create(R.string.ave_cadence_min, String.valueOf((int) sportSummary.cadence)));
                    // durationSeconds is split into minutes and seconds, each padded and joined
                    // with ' and ": for example, 245 gives 4 and 5.
                    int pace = (int) sportSummary.durationSeconds;
                    items.add(Pair.create(R.string.ave_speed_km, sportSummary.pad(pace / 60) + "'" + sportSummary.pad(pace % 60) + "\""));
                } else if (sportType == 10200 || sportType == 10500) {
                    items.add(Pair.create(R.string.all_heat_kcal, String.valueOf(sportSummary.calories)));
                    items.add(Pair.create(R.string.ave_hr_min, String.valueOf((int) sportSummary.heartRate)));
                } else if (sportType == 10600) {
                    items.add(Pair.create(R.string.all_mileage_km, String.format(Locale.getDefault(), "%.02f", sportSummary.distanceKm)));
                    items.add(Pair.create(R.string.all_heat_kcal, String.valueOf(sportSummary.calories)));
                    items.add(Pair.create(R.string.ave_hr_min, String.valueOf((int) sportSummary.heartRate)));
                } else if (sportType == 10700) {
                    items.add(Pair.create(R.string.all_mileage_km, String.format(Locale.getDefault(), "%.02f", sportSummary.distanceKm)));
                    items.add(Pair.create(R.string.all_heat_kcal, String.valueOf(sportSummary.calories)));
                    items.add(Pair.create(R.string.all_step_count, String.valueOf(sportSummary.steps)));
                    items.add(Pair.create(R.string.ave_hr_min, String.valueOf((int) sportSummary.heartRate)));
                    items.add(Pair.create(R.string.ave_cadence_min, String.valueOf((int) sportSummary.cadence)));
                }
                // an invisible placeholder keeps a full row in the grid
                if (items.size() < 3) {
                    // Only one placeholder is added. The two-item types 10200 and 10500 reach
                    // three cells this way, while a type with no items ends up with a single
                    // invisible cell.
                    items.add(Pair.create(R.string.all_step_count, ""));
                }
                int index = 0;
                for (Pair pair : items) {
                    TopView root = ItemSportDetailsBinding.inflate(activity.getLayoutInflater()).getRoot();
                    root.setText(((Integer) pair.first).intValue());
                    root.setValue((CharSequence) pair.second);
                    // An empty value hides the cell with INVISIBLE, which keeps its grid space,
                    // unlike GONE.
                    if (TextUtils.isEmpty((CharSequence) pair.second)) {
                        root.setVisibility(View.INVISIBLE);
                    }
                    // Item i goes to row i/3 and column i%3, each with weight 1 so the columns
                    // share the width; for example, item 4 sits in row 1, column 1.
                    int column = index % 3;
                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(index / 3, 1.0f), GridLayout.spec(column, 1.0f));
                    index++;
                    // index has already been incremented, so index%3 == 0 marks the third column,
                    // which is aligned to the end. Column 0 is aligned to the start, and the
                    // middle column gets 17, the value of Gravity.CENTER.
                    if (index % 3 == 0) {
                        root.setGravity(Gravity.END);
                    } else if (column == 0) {
                        root.setGravity(Gravity.START);
                    } else {
                        root.setGravity(17);
                    }
                    activity.normalBinding.normalContainer.addView(root, layoutParams);
                }
                return;
            }
        }
    }

    public SportDetailsObserver(SportDetailsActivity sportDetailsActivity, int i) {
        this.mode = i;
        this.activity = sportDetailsActivity;
    }
}
