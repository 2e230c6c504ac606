/*
 * Abstract listener that gets the chosen province, city and district in one call.
 */
package address;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class AddressSelector {
    abstract public void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district);
}
