/*
 * Shows one sport record taken from the detail view model. It fills the distance, time, step,
 * pace, calorie, cadence and speed views from the record's info, then blanks the ones that don't
 * apply to its sport mode, and registers two observers on the model's live data. For a record with
 * a sport type it then requests heart-rate data for the record's time window, passing the model as
 * the callback target.
 */
package cn.calvomex.www.aodwatch.sport.statistics.overview;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.DrawableRes;

import app.callback2.CallbackDispatcher;
import app.screens.DeviceActivity;
import app.sport.SportDetailViewModel;
import app.sport.SportType;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportGpsReq;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsOtherInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.ViewModelHelper;
import cn.calvomex.www.aodwatch.databinding.ActivitySportOverviewDetailsBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.UnitView;

import statistics.SportOverviewObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import sport.history.SportRecordItem;
import sport.info.SportItemOtherInfoImpl;

public class SportOverviewDetailsActivity extends DeviceActivity<ActivitySportOverviewDetailsBinding> {
    public SportDetailViewModel viewModel;

    /**
     * Ignores the drawable passed in and always uses the splash action-bar background, keeping the
     * given title.
     */
    @Override
    public void setActionBarTitle(String s, @DrawableRes int i) {
        super.setActionBarTitle(s, R.drawable.action_bar_bk_splash);
    }

    /**
     * Marks each given view as not applicable by setting the value "- -" and an empty unit; with
     * no arguments it does nothing.
     */
    public final void resetViews(UnitView... uvs) {
        for (UnitView uv : uvs) {
            uv.setText("- -");
            uv.setUnit("");
        }
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        setStatusBar(false, Color.WHITE);

        vb.hrView.setEnabled(false);

        viewModel = ViewModelHelper.get(this, "overview", SportDetailViewModel.class);

        SportRecordItem overview = viewModel.selectedSport;
        if (overview != null) {
            SportItemStatisticsOtherInfo otherInfo = overview.info.otherInfo;
            // The title only changes when the record's other-info is the implementation that
            // carries a name resource; otherwise the default title stays.
            if (otherInfo instanceof SportItemOtherInfoImpl) {
                this.setTitle(((SportItemOtherInfoImpl) otherInfo).nameTextResId);
            }
        }

        // A missing record leaves sportInfo null, and every value below then shows "0".
        SportInfo sportInfo = overview != null ? overview.info.sportInfo : null;

        // Distance is divided by 1000 and shown with two decimals, e.g. 1500 gives "1.50".
        vb.distance.setText(sportInfo == null ? "0" : String.format(Locale.getDefault(), "%.2f", sportInfo.distance / 1000f));

        StringBuilder sb = new StringBuilder();
        if (sportInfo == null) {
            sb.append("0");
        } else {
            // recordDate is split on "-" into three parts, each followed by a localized year,
            // month and day suffix, then a space and the formatted time.
            String[] arr = sportInfo.recordDate.split("-");
            String d = arr[0] + getString(R.string.fmt_year) + arr[1] + getString(R.string.fmt_month) + arr[2] + getString(R.string.fmt_day_);
            sb.append(d).append(" ");

            sb.append(sportInfo.getFmtTime2());
        }
        vb.time.setText(sb.toString());

        vb.stepValue.setText(sportInfo == null ? "0" : String.valueOf(sportInfo.getSteps()));
        vb.avePaceValue.setText(sportInfo == null ? "0" : sportInfo.getPaceStr());
        vb.costValue.setText(sportInfo == null ? "0" : String.valueOf(sportInfo.getCalories()));
        vb.stepFreValue.setText(sportInfo == null ? "0" : String.valueOf(sportInfo.getAvgCadence()));
        vb.heightValue.setText(sportInfo == null ? "0" : String.valueOf(sportInfo.getCadence()));
        vb.speedValue.setText(sportInfo == null ? "0" : String.format(Locale.getDefault(), "%.2f", sportInfo.getSpeed()));

        // clear the values that don't apply to this sport type
        if (overview != null && overview.sportType != null) {
            // This runs after all values are set, so the reset overrides them; modes not listed
            // keep every value.
            int sportMode = SportType.SportTypeConverter.fromNetType(overview.sportType.mValue);
            switch (sportMode) {
                case 10700:
                    resetViews(vb.speedValue, vb.avePaceValue);
                    break;

                case 10600:
                    resetViews(vb.stepValue, vb.stepFreValue, vb.speedValue, vb.avePaceValue, vb.heightValue);
                    break;

                case 10200:
                case 10500:
                    resetViews(vb.distance, vb.stepValue, vb.stepFreValue, vb.speedValue, vb.avePaceValue, vb.heightValue);
                    break;
            }
        }

        viewModel.timeValuesLive.observe(this, new SportOverviewObserver(this, 0));

        viewModel.state2.observe(this, new SportOverviewObserver(this, 1));

        SportDetailViewModel model = viewModel;
        SportRecordItem item = model.selectedSport;
        // The heart-rate request is only built when the record and its sport type exist; start and
        // end date are the same day, taken from item.time in the default time zone.
        if (item != null && item.sportType != null) {
            SportGpsReq payload = new SportGpsReq();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.time);
            payload.sportMode = item.sportType.toNetType();
            payload.startDate = payload.endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(calendar.getTime());
            try {
                // The window runs from recordTime to recordTime plus the duration, e.g. 3600 and
                // 1800 give an end of 5400. Any exception here, such as a null in the info chain,
                // aborts the request.
                payload.endTime = (payload.startTime = item.info.sportInfo.recordTime) + (int) item.duration;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            payload.userId = Long.parseLong(App.account.userId);
            SportDataHelper.getInstance().querySportHr(App.account.userToken, payload,
                    new CallbackDispatcher(model));
        }
    }
}
