package target;

import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;
import cn.calvomex.www.aodwatch.weight.ProgressBarView;

/**
 * Ties one target bar of the sport-target screen to the value it sets:
 * type 0 the step target, 1 the calorie target, any other the distance target.
 */
public class TargetChoseListener implements ProgressBarView.OnProgressListener {
    /**
     * The screen whose target this bar sets.
     */
    public final SportTargetActivity activity;
    /**
     * 0 steps, 1 calories, anything else distance; fixed for the listener's life.
     */
    public final int type;

    public TargetChoseListener(SportTargetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
