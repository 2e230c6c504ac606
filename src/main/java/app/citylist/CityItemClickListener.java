/*
 * Handles a tap on a city row: it reads the name at that position from activity.g.cities, takes
 * the first TreeNode in activity.k whose getUrl() equals that name, stores it in activity.l, and
 * returns it under the "cityinfo" key with RESULT_OK before closing the screen.
 */
package app.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lljjcoder.style.citylist.CityListSelectActivity;

import app.parcel.TreeNode;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final CityListSelectActivity activity;

    public CityItemClickListener(CityListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String cityName = activity.g.cities.get(position).name;
        TreeNode node = null;
        // If nothing matches, or reading activity.k throws, node stays null and a null "cityinfo"
        // is still returned with RESULT_OK.
        try {
            for (int i = 0; i < activity.k.size(); i++) {
                if (cityName.equals(activity.k.get(i).getUrl())) {
                    node = activity.k.get(i);
                    break;
                }
            }
        } catch (Exception ignored) {}
        activity.l = node;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cityinfo", activity.l);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
