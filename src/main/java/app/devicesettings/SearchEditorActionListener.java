/*
 * Handles the keyboard's search action in the brand search field by sending the trimmed text to
 * CarKeySDK.searchBrand.
 */
package app.devicesettings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.device.set.CarBrandSearchActivity;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CarBrandSearchActivity activity;


    @Override  // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        final CarBrandSearchActivity carBrandSearchActivity = this.activity;

        boolean result = false;
        // Only IME_ACTION_SEARCH is handled. Other actions return false, which leaves them to the
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            result = true;
            String filter = carBrandSearchActivity.vb.input.getText().toString().trim();
            // Input of only spaces, for example "  ", trims to empty. The action is still
            // consumed, but no search runs. For real text the field loses focus before the search
            // is sent.
            if (!filter.isEmpty()) {
                carBrandSearchActivity.vb.input.clearFocus();
                CarKeySDK.searchBrand(filter);
            }
        }
        return result;
    }


    public SearchEditorActionListener(CarBrandSearchActivity carBrandSearchActivity) {
        this.activity = carBrandSearchActivity;
    }
}
