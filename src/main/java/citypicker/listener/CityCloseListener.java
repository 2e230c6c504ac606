/*
 * Click handler that closes the CityActivity it was given by calling finish on it when the view is
 * clicked.
 */
package citypicker.listener;

import android.view.View;

import com.lljjcoder.style.citythreelist.CityActivity;

public class CityCloseListener implements View.OnClickListener {

    public final CityActivity activity;
    public CityCloseListener(CityActivity act){
        this.activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
