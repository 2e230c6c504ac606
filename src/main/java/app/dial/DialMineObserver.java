/*
 * LiveData observer that routes a change to the mine fragment by kind. Kinds 1 and 2 pass dial
 * options to handleOptions; kind 0 and every other kind pass a dial list to updateMineList.
 */
package app.dial;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForMine;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoOptions;

import java.util.List;

public final class DialMineObserver implements Observer {
    public final int kind;

    public final DialMineFragment fragment;

    public DialMineObserver(final DialMineFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0:
                // The casts are unchecked, so the kind must match the value type of the LiveData
                // being observed, or a ClassCastException follows.
                DialMineFragment.updateMineList(fragment, (List<YFWatchDialInfoForMine>) value);
                break;
            case 1:
                DialMineFragment.handleOptions(fragment, (YFWatchDialInfoOptions) value);
                break;
            case 2:
                DialMineFragment.handleOptions(fragment, (YFWatchDialInfoOptions) value);
                break;
            default:
                DialMineFragment.updateMineList(fragment, (List<YFWatchDialInfoForMine>) value);
        }
    }
}
