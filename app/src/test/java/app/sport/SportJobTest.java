package app.sport;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.settings.YFWatchSportProgress;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.CellSportItemStatisticsCardNewBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentSportBinding;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;
import testsupport.AppStart;

/** The sport tab, today's progress against the goals and the newest sessions. */
@RunWith(RobolectricTestRunner.class)
public class SportJobTest {

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void sportTabShowsTheNewestSessionFromTheCloudAndTodaysProgressAgainstTheGoals() throws Exception {
        AppStart.Account a = AppStart.loggedIn();
        SportInfo run = new SportInfo();
        run.sportMode = 0;
        run.recordDate = "2026-12-14";
        run.recordTime = 8 * 3600;
        run.sportTime = 5430;
        run.calories = 321;
        run.distance = 2400;
        ArrayList<SportInfo> list = new ArrayList<>();
        list.add(run);
        if (!new SportDataHelper().uploadSport(a.login.token, String.valueOf(a.login.userBaseInfo.userId), list, new ArrayList<>())) {
            throw new AssertionError("upload");
        }

        MainActivity m = AppStart.startToMain();
        m.vb.bottomNavi.setSelectedItemId(R.id.tab_sport);
        SportFragment sport = m.deviceHelper;
        AppStart.await(() -> sport.vb, 5000);
        CellSportItemStatisticsCardNewBinding card = ((FragmentSportBinding) sport.vb).sportStatisticsCard0;
        AppStart.await(() -> "321".equals(text(card.sportCalorie)) ? Boolean.TRUE : null, 10000);
        assertEquals("2026-12-14", text(card.sportDate));
        assertEquals("1", text(card.sportTimeHour));
        assertEquals("30", text(card.sportTimeMinute));
        assertEquals("2.4", text(card.sportDistance));

        // the watch reports today's progress and its targets (what querySportTarget posts)
        YFWatchSportProgress progress = new YFWatchSportProgress();
        progress.nowStep = 4000;
        progress.targetStep = 8000;
        progress.nowDistance = 2500;
        progress.targetDistance = 5000;
        progress.nowHeat = 150;
        progress.targetHeat = 600;
        App.watchVM.sport.postValue(progress);
        AppStart.await(() -> "4000".equals(text(sport.headerBinding.healthSportStep)) ? Boolean.TRUE : null, 10000);
        assertEquals(m.getString(R.string.target) + ":8000", text(sport.headerBinding.healthSportTarget));
        assertEquals("2.5", text(sport.headerBinding.healthDistanceValue));
        assertEquals("5.0km", text(sport.headerBinding.healthDistanceTarget));
        assertEquals("150", text(sport.headerBinding.healthCostValue));
        assertEquals("600kcal", text(sport.headerBinding.healthCostTarget));
        assertEquals(0.5f, sport.headerBinding.healthSportPc.progress, 0.001f);
        assertEquals(0.25f, sport.headerBinding.healthCostPc.progress, 0.001f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pullingTheSportTabReloadsTheArticlesOnce() throws Exception {
        AppStart.loggedIn();
        MainActivity m = AppStart.startToMain();
        m.vb.bottomNavi.setSelectedItemId(R.id.tab_sport);
        SportFragment sport = m.deviceHelper;
        FragmentSportBinding vb = (FragmentSportBinding) AppStart.await(() -> sport.vb, 5000);
        AppStart.await(() -> vb.healthRv.getAdapter().getItemCount() == 3 ? Boolean.TRUE : null, 10000);
        int[] deliveries = {0};
        sport.articleViewModel.articleLiveData.observeForever(articles -> deliveries[0]++);

        AppStart.pullDown(m, vb.nsv);
        AppStart.await(() -> deliveries[0] == 2 ? Boolean.TRUE : null, 10000);
        assertEquals(3, vb.healthRv.getAdapter().getItemCount());
    }
}
