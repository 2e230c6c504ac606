/*
 * Click listener for the brand search screen, with the action picked by the type code. Type 0
 * clears the brand history in two places: the shared in-memory list in CarBrandHistory and the
 * "SP_CAR" preferences. It then refreshes the history view. Type 1 opens the model screen for the
 * brand item tagged on the clicked view. Any other value goes back.
 */
package app.devicesettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.calvomex.www.aodwatch.device.set.CarBrandHistory;
import cn.calvomex.www.aodwatch.device.set.CarBrandSearchActivity;
import cn.calvomex.www.aodwatch.device.set.CarModuleActivity;

import java.util.List;

public final class CarBrandSearchClickListener implements View.OnClickListener {
    public final int type;

    public final CarBrandSearchActivity activity;


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final CarBrandSearchActivity carBrandSearchActivity = this.activity;
                // CarBrandHistory.history is a static list, so clearing it empties the history for
                // every reader of that list. A null list is skipped, and only the stored copy is
                // removed.
                final List<CarBrandHistory.CarBrandHistoryItem> historyList = CarBrandHistory.history;
                if (historyList != null) {
                    historyList.clear();
                }

                // 清除历史记录
                SharedPreferences sp = carBrandSearchActivity.getSharedPreferences("SP_CAR", Context.MODE_PRIVATE);
                // Removing the stored key as well as clearing the list keeps the history from
                // coming back out of the preferences. apply() writes in the background, so the
                // click is not blocked on disk.
                sp.edit().remove("SP_CAR_KEY_KEY").apply();

                // Runs only after both copies are cleared, and passes null in place of a history
                // list.
                carBrandSearchActivity.showHistory(null);
                return;
            }
            case 1: {
                final CarBrandSearchActivity carBrandSearchActivity = this.activity;

                Object carBrandObj = view.getTag();
                // As on the brand screen, a null tag or a tag of another type makes the click a
                // no-op.
                if (carBrandObj instanceof CarBrandHistory.CarBrandHistoryItem) {
                    CarBrandHistory.CarBrandHistoryItem carBrand = (CarBrandHistory.CarBrandHistoryItem) carBrandObj;

                    Intent intent = new Intent(carBrandSearchActivity, CarModuleActivity.class);
                    intent.putExtra("key_brand", carBrand);
                    carBrandSearchActivity.startActivity(intent);
                }
                return;
            }
            // Reached for every code other than 0 and 1.
            default: {
                final CarBrandSearchActivity carBrandSearchActivity = this.activity;
                carBrandSearchActivity.onBackPressed();
                return;
            }
        }
    }


    public CarBrandSearchClickListener(CarBrandSearchActivity carBrandSearchActivity, int i) {
        this.type = i;
        this.activity = carBrandSearchActivity;
    }
}
