package cn.calvomex.www.aodwatch.sport.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sport.SportFragment;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateOnlyDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.upload.UploadSportValueRequestData;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySportDetailsBinding;
import cn.calvomex.www.aodwatch.databinding.ActivitySportOverviewDetailsBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentSportBinding;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.databinding.FragmentYearSportStatisticsListBinding;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportOverviewDetailsActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import statistics.IndoorSportStatisticsFragment;
import statistics.OutdoorSportStatisticsFragment;
import statistics.YearSportStatisticsFragment;
import sport.history.ItemComparator;
import sport.history.ItemOrderComparator;
import sport.history.SportMonthItem;
import sport.history.SportRecordItem;
import cn.calvomex.watchmvm.device.YFWatchViewModel$21;
import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import testsupport.AppStart;
import testsupport.WatchJobs;

/** Sport statistics from the user's sessions in the cloud, opened from the sport tab: by type, the year list, one session with its heart rate. */
@RunWith(RobolectricTestRunner.class)
public class SportStatisticsJobTest {
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());

    private static SportInfo session(int mode, int startSecond, int seconds, int calories, float metres, int steps) {
        SportInfo s = new SportInfo();
        s.userId = App.userViewModel.userId;
        s.recordDate = TODAY;
        s.recordTime = startSecond;
        s.sportMode = mode;
        s.sportTime = seconds;
        s.calories = calories;
        s.distance = metres;
        s.steps = steps;
        return s;
    }

    /** Today: an outdoor run at 08:00 (server mode 4) with its heart rate, an indoor walk at 18:00 (server mode 2). */
    private static void uploadTwoSessions() throws Exception {
        AppStart.loggedIn();
        UploadSportValueRequestData up = new UploadSportValueRequestData();
        up.userId = App.userViewModel.getUserId();
        up.dataForHead.add(session(4, 28800, 1800, 300, 5000, 6000));
        up.dataForHead.add(session(2, 64800, 5400, 120, 2000, 3000));
        HeartRateOnlyDayData hr = new HeartRateOnlyDayData();
        hr.date = TODAY;
        hr.mode = 4;
        int[][] samples = {{28800, 120}, {29000, 0}, {29400, 150}, {30000, 130}, {40000, 99}};
        for (int[] s : samples) {
            hr.rtData.add(new HeartRateRtData(s[0], s[1]));
        }
        up.hr.add(hr);
        assertTrue(SportDataHelper.getInstance().uploadSport(App.userViewModel.userToken, App.userViewModel.userId, up));
    }

    /** From the start, the sport tab's "more" row: the screen it opens. */
    private static Intent fromTheSportTab(Function<FragmentSportBinding, View> row) throws Exception {
        MainActivity main = AppStart.startToMain();
        main.vb.bottomNavi.setSelectedItemId(R.id.tab_sport);
        SportFragment sport = main.deviceHelper;
        AppStart.await(() -> sport.vb, 5000);
        row.apply((FragmentSportBinding) sport.vb).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theYearListOpensASessionWithItsHeartRate() throws Exception {
        uploadTwoSessions();
        Intent open = fromTheSportTab(sport -> sport.healthMore4);
        assertEquals(SportStatisticsListActivity.class.getName(), open.getComponent().getClassName());
        SportStatisticsListActivity list = Robolectric.buildActivity(SportStatisticsListActivity.class, open).setup().get();
        WatchJobs.until(() -> list.getSupportFragmentManager().findFragmentByTag("f0") != null);
        YearSportStatisticsFragment year = (YearSportStatisticsFragment) list.getSupportFragmentManager().findFragmentByTag("f0");
        FragmentYearSportStatisticsListBinding vb = year.vb;
        WatchJobs.until(() -> year.viewModel.summary.getValue() != null);
        assertEquals("2", vb.sportHeader.sportHeaderValueCount.getText().toString());
        assertEquals("420", vb.sportHeader.sportHeaderValueCost.getText().toString());
        assertEquals("2", vb.sportHeader.sportHeaderValueHour.getText().toString());

        RecyclerView rv = vb.rv;
        WatchJobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2 times", text(rv, 0, R.id.sport_count));
        assertEquals("420 kcal", text(rv, 0, R.id.sport_cost));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        WatchJobs.until(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // the month's sessions, newest first: the walk, then the run
        assertEquals("1", text(rv, 1, R.id.sportTimeHour));
        assertEquals("30", text(rv, 1, R.id.sportTimeMinute));
        assertEquals("120", text(rv, 1, R.id.sportCalorie));
        assertEquals("300", text(rv, 2, R.id.sportCalorie));
        assertEquals("5.00", text(rv, 2, R.id.sportDistance));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SportOverviewDetailsActivity.class.getName(), next.getComponent().getClassName());
        SportOverviewDetailsActivity details = Robolectric.buildActivity(SportOverviewDetailsActivity.class, next).setup().get();
        ActivitySportOverviewDetailsBinding d = details.vb;
        assertEquals("5.00", d.distance.valueView.getText().toString());
        assertEquals("6000", d.stepValue.valueView.getText().toString());
        assertEquals("300", d.costValue.valueView.getText().toString());
        WatchJobs.until(() -> details.viewModel.timeValuesLive.getValue() != null);
        // the session's readings only; a 0 counts for no statistic and is drawn at 36
        assertArrayEquals(new Integer[]{120, 36, 150, 130}, details.viewModel.timeValuesLive.getValue());
        assertEquals("133", d.hrAve.valueView.getText().toString());
        assertEquals("150", d.hrMax.valueView.getText().toString());
        assertEquals("120", d.hrMin.valueView.getText().toString());
    }

    @Test
    public void theDayIsTotalledByType() throws Exception {
        uploadTwoSessions();
        Intent open = fromTheSportTab(sport -> sport.healthMore);
        assertEquals(SportStatisticsActivity.class.getName(), open.getComponent().getClassName());
        SportStatisticsActivity a = Robolectric.buildActivity(SportStatisticsActivity.class, open).setup().get();
        WatchJobs.until(() -> !"0".equals(a.vb.sportCardRunOutdoor.heatView.getText().toString()));
        // minutes and kcal of each type
        assertEquals("30", a.vb.sportCardRunOutdoor.timeView.getText().toString());
        assertEquals("300", a.vb.sportCardRunOutdoor.heatView.getText().toString());
        assertEquals("90", a.vb.sportCardStepInRoom.timeView.getText().toString());
        assertEquals("120", a.vb.sportCardStepInRoom.heatView.getText().toString());
        assertEquals("0", a.vb.sportCardSwim.heatView.getText().toString());

        // the outdoor-run card opens that type's details for the day
        a.vb.sportCardRunOutdoor.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SportDetailsActivity.class.getName(), next.getComponent().getClassName());
        SportDetailsActivity details = Robolectric.buildActivity(SportDetailsActivity.class, next).setup().get();
        ActivitySportDetailsBinding d = (ActivitySportDetailsBinding) details.vb;
        WatchJobs.until(() -> "300".equals(d.sportItem2.valueView.getText().toString()));
        assertEquals("5.00", d.sportMileageValue.valueView.getText().toString());
        assertEquals("6000", d.sportItem3.valueView.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theNewestSessionsAreListedOutdoorAndIndoor() throws Exception {
        uploadTwoSessions();
        // the sync's step that fetches the newest sessions from the cloud
        SyncDataCondition condition = new SyncDataCondition();
        condition.userId = App.userViewModel.userId;
        condition.userToken = App.userViewModel.userToken;
        new YFWatchViewModel$21(App.watch, condition).onNode(null);
        SportStatisticsListActivity list = Robolectric.buildActivity(SportStatisticsListActivity.class).setup().get();
        list.vb.viewPager.setCurrentItem(1, false);
        WatchJobs.until(() -> list.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView outdoor = ((OutdoorSportStatisticsFragment) list.getSupportFragmentManager().findFragmentByTag("f1")).vb.rv;
        WatchJobs.until(() -> outdoor.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, outdoor.getAdapter().getItemCount());
        assertEquals(TODAY, text(outdoor, 0, R.id.newestDate));
        assertEquals("300", text(outdoor, 0, R.id.sportCalorie));
        assertEquals("5.00", text(outdoor, 0, R.id.sportDistance));

        list.vb.viewPager.setCurrentItem(2, false);
        WatchJobs.until(() -> list.getSupportFragmentManager().findFragmentByTag("f2") != null);
        RecyclerView indoor = ((IndoorSportStatisticsFragment) list.getSupportFragmentManager().findFragmentByTag("f2")).vb.rv;
        WatchJobs.until(() -> indoor.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, indoor.getAdapter().getItemCount());
        assertEquals("120", text(indoor, 0, R.id.sportCalorie));
        assertEquals("1", text(indoor, 0, R.id.sportTimeHour));
    }

    @Test
    public void aYearWithoutSessionsShowsTheEmptyViewAndZeros() throws Exception {
        AppStart.loggedIn();
        SportStatisticsListActivity list = Robolectric.buildActivity(SportStatisticsListActivity.class).setup().get();
        WatchJobs.until(() -> list.getSupportFragmentManager().findFragmentByTag("f0") != null);
        FragmentYearSportStatisticsListBinding vb = ((YearSportStatisticsFragment) list.getSupportFragmentManager().findFragmentByTag("f0")).vb;
        WatchJobs.until(() -> vb.emptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, vb.loadView.getVisibility());
        assertEquals(android.view.View.GONE, vb.rvContainer.getVisibility());
        assertEquals("0", vb.sportHeader.sportHeaderValueCount.getText().toString());
        assertEquals("0", vb.sportHeader.sportHeaderValueCost.getText().toString());
    }

    @Test
    public void sessionsOfAMonthOrderNewestFirstHoweverFarApart() {
        SportItemStatisticsInfo info = new SportItemStatisticsInfo();
        SportRecordItem first = new SportRecordItem(info, 0L);
        SportRecordItem later = new SportRecordItem(info, 30L * 24 * 3600 * 1000);
        java.util.List<SportRecordItem> items = new java.util.ArrayList<>(java.util.Arrays.asList(first, later));
        items.sort(ItemComparator.BY_TIME);
        assertEquals(later, items.get(0));
        // a month's sport types with as many sessions: the latest first
        SportMonthItem.SportEntry early = new SportMonthItem.SportEntry(null, 1f, 0L);
        SportMonthItem.SportEntry late = new SportMonthItem.SportEntry(null, 1f, 30L * 24 * 3600 * 1000);
        assertTrue(ItemOrderComparator.BY_ENTRY.compare(late, early) < 0);
    }
}
