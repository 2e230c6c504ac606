/*
 * Click listener that closes the city list screen by calling finish() without setting a result, so
 * the caller gets the default canceled result.
 */
package app.citylist;

import android.view.View;

import com.lljjcoder.style.citylist.CityListSelectActivity;

public class CityListCloseListener implements View.OnClickListener {
    public final CityListSelectActivity activity;

    public CityListCloseListener(CityListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
