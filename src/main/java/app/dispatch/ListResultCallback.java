/*
 * Adapts three view-model helper types to the single ResultCallback interface. Each constructor
 * records which helper it wraps in kind and stores three ints unchanged. onResult forwards the
 * success flag and the result, cast to a List, together with those ints to the matching helper's
 * static onListResult.
 */
package app.dispatch;

import cn.calvomex.watchmvm.device.YFWatchViewModel$17;
import cn.calvomex.watchmvm.device.YFWatchViewModel$18;
import cn.calvomex.watchmvm.device.YFWatchViewModel$20;

import java.util.List;

import watch.data.ResultCallback;

public final class ListResultCallback implements ResultCallback {
    public final int first;
    /**
     * Selects the forwarding target: the $17, $18 and $20 constructors set 0, 1 and 2
     * respectively.
     */
    public final int kind;
    public final Object target;
    public final int second;
    public final int third;

    public ListResultCallback(YFWatchViewModel$17 yFWatchViewModel$17, int i, int i2, int i3) {
        this.kind = 0;
        this.target = yFWatchViewModel$17;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    public ListResultCallback(YFWatchViewModel$18 yFWatchViewModel$18, int i, int i2, int i3) {
        this.kind = 1;
        this.target = yFWatchViewModel$18;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    public ListResultCallback(YFWatchViewModel$20 yFWatchViewModel$20, int i, int i2, int i3) {
        this.kind = 2;
        this.target = yFWatchViewModel$20;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    @Override // watch.data.ResultCallback
    public final void onResult(boolean z, Object obj) {
        switch (this.kind) {
            case 0:
                YFWatchViewModel$17.onListResult((YFWatchViewModel$17) this.target, this.first, this.second, this.third, z, (List) obj);
                break;
            case 1:
                YFWatchViewModel$18.onListResult((YFWatchViewModel$18) this.target, this.first, this.second, this.third, z, (List) obj);
                break;
            // Any kind other than 0 or 1 lands here, and only the $20 constructor sets such a
            // value. In every branch the List cast throws ClassCastException for a non-List
            // result, while null passes through.
            default:
                YFWatchViewModel$20.onListResult((YFWatchViewModel$20) this.target, this.first, this.second, this.third, z, (List) obj);
                break;
        }
    }
}
