package address;

import android.view.View;

import app.callback2.DateSelectDialog;
import app.sport.details.SportDetailsListener;
import cn.calvomex.www.aodwatch.databinding.ActivitySportTargetBinding;
import cn.calvomex.www.aodwatch.mine.AccountCancelActivity;
import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;
import model.QueryResult;

/**
 * One button handler shared by three screens; the constructor fixes the kind: the account
 * cancellation notice's "next" (opens the confirmation screen), the sport target screen's "save"
 * (sends the three shown targets to the watch), and the sport details screen's date (opens the
 * date picker, whose pick SportDetailsListener mode 2 applies).
 */
public final class AddressAddClickListener implements View.OnClickListener {
    private static final int ACCOUNT_CANCEL_NEXT = 0;
    private static final int SPORT_TARGET_SAVE = 1;
    private static final int SPORT_DETAILS_DATE = 2;

    /** The date picker offers no year before this one, as on the swim details screen. */
    private static final int FIRST_YEAR = 2021;

    /**
     * kind and the activity's type are set together, so the casts in onClick match.
     */
    public final int kind;
    public final Object activity;

    public AddressAddClickListener(AccountCancelActivity activity) {
        this.kind = ACCOUNT_CANCEL_NEXT;
        this.activity = activity;
    }

    public AddressAddClickListener(SportTargetActivity activity) {
        this.kind = SPORT_TARGET_SAVE;
        this.activity = activity;
    }

    public AddressAddClickListener(SportDetailsActivity activity) {
        this.kind = SPORT_DETAILS_DATE;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case ACCOUNT_CANCEL_NEXT:
                ((AccountCancelActivity) activity).simpleStartActivity(AccountCancelSureActivity.class);
                return;
            case SPORT_TARGET_SAVE: {
                SportTargetActivity target = (SportTargetActivity) activity;
                ActivitySportTargetBinding vb = target.vb;
                // The labels hold the clamped targets: steps and calories as whole numbers, the
                // distance in kilometres with one decimal (a comma in some locales), sent in metres.
                QueryResult result = new QueryResult();
                // parseInt throws NumberFormatException if a label is not a whole number, and then
                // nothing is sent.
                result.step = Integer.parseInt(vb.sportTargetStep.getText().toString());
                result.heat = Integer.parseInt(vb.sportHeatStep.getText().toString());
                // A label of 2,5 reads as 2.5 km and is sent as 2500 m. Rounding absorbs float
                // error such as 2499.9998.
                result.distance = Math.round(Float.parseFloat(vb.sportDistanceStep.getText().toString().replace(',', '.')) * 1000f);
                target.sendSportTarget(result);
                return;
            }
            // Only SPORT_DETAILS_DATE reaches here.
            default: {
                SportDetailsActivity details = (SportDetailsActivity) activity;
                // Any range type but 2 passes true.
                boolean notMonthMode = details.viewModel.dateRange.rangeType != 2;
                new DateSelectDialog(details, details.viewModel.getSelectedDate(), FIRST_YEAR, notMonthMode,
                        new SportDetailsListener(details, 2)).show(details.getSupportFragmentManager(), null);
            }
        }
    }
}
