/*
 * One click listener shared by several views of the car brand screen, with the action fixed by the
 * type code given at construction. Type 0 opens the model screen for the brand history item stored
 * as the clicked view's tag. Type 1 goes back. Any other value opens the brand search screen.
 */
package app.devicesettings;

import android.content.Intent;
import android.view.View;

import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import cn.calvomex.www.aodwatch.device.set.CarBrandHistory;
import cn.calvomex.www.aodwatch.device.set.CarBrandSearchActivity;
import cn.calvomex.www.aodwatch.device.set.CarModuleActivity;

public final class CarBrandClickListener implements View.OnClickListener {
    public final int type;

    public final CarBrandActivity activity;


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final CarBrandActivity carBrandActivity = this.activity;

                Object carBrandObj = view.getTag();
                // The instanceof test also rejects a null tag, so a view without a brand item does
                // nothing on click.
                if (carBrandObj instanceof CarBrandHistory.CarBrandHistoryItem) {
                    CarBrandHistory.CarBrandHistoryItem carBrand = (CarBrandHistory.CarBrandHistoryItem) carBrandObj;

                    Intent intent = new Intent(carBrandActivity, CarModuleActivity.class);
                    // The brand item is passed under the key "key_brand", and the model screen has
                    // to use that key to read it back.
                    intent.putExtra("key_brand", carBrand);
                    carBrandActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                final CarBrandActivity carBrandActivity = this.activity;
                carBrandActivity.onBackPressed();
                return;
            }
            // Reached for every code other than 0 and 1, for example 2 or -1.
            default: {
                final CarBrandActivity carBrandActivity = this.activity;
                carBrandActivity.simpleStartActivity(CarBrandSearchActivity.class);
                return;
            }
        }
    }


    public CarBrandClickListener(CarBrandActivity carBrandActivity, int i) {
        this.type = i;
        this.activity = carBrandActivity;
    }
}
