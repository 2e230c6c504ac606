/*
 * Deferred dial action run by a TaskHost. Kind 0 deletes the given dial through the fragment, and
 * any other kind makes it the displayed dial; both paths call host.begin() before sending the
 * request.
 */
package app.dial;

import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForMine;

import app.callback2.TaskHost;

public final class DialMineTask implements TaskHost.Task {
    public final int kind;

    public final DialMineFragment fragment;

    public final YFWatchDialInfoForMine mine;

    public DialMineTask(final DialMineFragment fragment, final YFWatchDialInfoForMine mine, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.mine = mine;
    }

    @Override
    public final void execute(final TaskHost host) {
        switch (kind) {
            case 0:
                fragment.deleteMine(host, mine);
                break;
            default:
                fragment.setCurt(host, mine);
        }
    }
}
