/*
 * Click handler that closes the AreaActivity it was given by calling finish on it when the view is
 * clicked.
 */
package citypicker.listener;

import android.view.View;

import com.lljjcoder.style.citythreelist.AreaActivity;

public class AreaCloseListener implements View.OnClickListener {

    public final AreaActivity activity;
    public AreaCloseListener(AreaActivity act){
        this.activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
