/*
 * Wraps one device dial query in a final field; the mode argument is not stored.
 */
package dial.query;

import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;

public final class DialQueryHolder {

    public final YFDialMangerViewModel.QueryRawDialInfoFromDevice query;

    public DialQueryHolder(YFDialMangerViewModel.QueryRawDialInfoFromDevice query, int mode) {
        this.query = query;
    }

}
