/*
 * Stores the city list screen so the object can be registered as a SideBar.a_2 listener; it
 * declares no methods of its own.
 */
package app.citylist;

import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.sortlistview.SideBar;

public class SideBarLetterListener implements SideBar.a_2 {
    public final CityListSelectActivity activity;

    public SideBarLetterListener(CityListSelectActivity activity) {
        this.activity = activity;
    }
}
