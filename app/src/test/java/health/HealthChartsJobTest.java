package health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateSData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityBaseHealthBinding;
import cn.calvomex.www.aodwatch.health.HeathHrActivity;
import cn.calvomex.www.aodwatch.health.HeathSlActivity;
import cn.calvomex.www.aodwatch.health.HeathTeActivity;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepRtData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepSData;
import cn.calvomex.watchmvm.device.data.health.sleep.UploadSleepValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureRtData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureSData;
import cn.calvomex.watchmvm.device.data.health.temperature.UploadTemperatureValuesRequestData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.WatchJobs;

/** Health charts by day, week and month, from the user's records in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class HealthChartsJobTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -n);
        return DAY.format(c.getTime());
    }

    private static HeartRateDayData day(String date, int min, int max, int... secondsAndValues) {
        HeartRateDayData d = new HeartRateDayData();
        d.date = date;
        for (int i = 0; i < secondsAndValues.length; i += 2) {
            d.rtData.add(new HeartRateRtData(secondsAndValues[i], secondsAndValues[i + 1]));
        }
        d.sData.add(new HeartRateSData().setMin(min).setMax(max));
        return d;
    }

    private static <T extends BaseHealthActivity> T open(Class<T> screen, Date date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("KEY_DATE", date);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SleepDayData sleep(String date, int fromSecond, int toSecond, int deep, int light, int awake) {
        SleepDayData d = new SleepDayData();
        d.date = date;
        d.rtData = new ArrayList<>();
        for (int s : new int[]{fromSecond, toSecond}) {
            SleepRtData rt = new SleepRtData();
            rt.seconds = s;
            rt.value = 1;
            d.rtData.add(rt);
        }
        SleepSData sum = new SleepSData();
        sum.deep = deep * 60;
        sum.light = light * 60;
        sum.awake = awake * 60;
        d.sData = new ArrayList<>();
        d.sData.add(sum);
        return d;
    }

    @Test
    public void heartRateByDayWeekAndMonth() throws Exception {
        AppStart.loggedIn();
        UploadHeartRateValuesRequestData up = new UploadHeartRateValuesRequestData();
        up.userId = App.userViewModel.getUserId();
        // today: 70 at 10:00, 80 and 84 at 10:20 (one 5-minute slot), 90 at 14:00; two days ago 60..85
        up.data.add(day(daysAgo(0), 70, 90, 36000, 70, 37200, 80, 37260, 84, 50400, 90));
        up.data.add(day(daysAgo(2), 60, 85, 3600, 60, 7200, 85));
        assertTrue(new HealthDataHelper().uploadHeartRateValues(App.userViewModel.userToken, up));

        HeathHrActivity a = open(HeathHrActivity.class, new Date());
        ActivityBaseHealthBinding vb = a.vb;
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 288);
        int[] slots = a.viewModel.heartData.getValue();
        assertEquals(70, slots[120]);
        assertEquals(82, slots[124]);
        assertEquals(90, slots[168]);
        assertEquals(0, slots[121]);
        assertEquals("70", vb.healthMinValue.getText().toString());
        assertEquals("90", vb.healthMaxValue.getText().toString());
        // the last slot with a reading is the one shown
        assertEquals("14:00 90bpm", vb.healthDateShowTv.getText().toString());

        vb.healthTypeWeek.performClick();
        WatchJobs.until(() -> a.viewModel.multiDayDataView.getValue().length == 7);
        int[][] week = a.viewModel.multiDayDataView.getValue();
        assertArrayEquals(new int[]{70, 90}, week[6]);
        assertArrayEquals(new int[]{60, 85}, week[4]);
        assertArrayEquals(new int[]{0, 0}, week[5]);
        assertEquals("60", vb.healthMinValue.getText().toString());
        assertEquals("90", vb.healthMaxValue.getText().toString());
        a.chartIndexListener.onIndexSelected(6);
        assertEquals(daysAgo(0).substring(5).replace('-', '/') + " Min:70bpm Max:90bpm Avg:80bpm",
                vb.healthDateShowTv.getText().toString());

        vb.healthTypeMonth.performClick();
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        WatchJobs.until(() -> a.viewModel.multiDayDataView.getValue().length == days);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertArrayEquals(new int[]{70, 90}, a.viewModel.multiDayDataView.getValue()[today - 1]);
        assertEquals("90", vb.healthMaxValue.getText().toString());
    }

    @Test
    public void aDayWithoutRecordsShowsNoValuesAndTheDayCannotPassToday() throws Exception {
        AppStart.loggedIn();
        UploadHeartRateValuesRequestData up = new UploadHeartRateValuesRequestData();
        up.userId = App.userViewModel.getUserId();
        up.data.add(day(daysAgo(0), 75, 75, 36000, 75));
        assertTrue(new HealthDataHelper().uploadHeartRateValues(App.userViewModel.userToken, up));
        HeathHrActivity a = open(HeathHrActivity.class, new Date());
        ActivityBaseHealthBinding vb = a.vb;
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 288);
        String today = vb.healthDateTv.getText().toString();
        assertEquals(daysAgo(0).replace('-', '/'), today);

        vb.healthDateLast.performClick();
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 0);
        assertEquals(daysAgo(1).replace('-', '/'), vb.healthDateTv.getText().toString());
        assertEquals("0", vb.healthMinValue.getText().toString());
        assertEquals("0", vb.healthMaxValue.getText().toString());
        assertEquals("00:00 --", vb.healthDateShowTv.getText().toString());

        vb.healthDateNext.performClick();
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 288);
        vb.healthDateNext.performClick();
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 288);
        assertEquals(today, vb.healthDateTv.getText().toString());
        assertEquals("75", vb.healthMaxValue.getText().toString());
    }

    @Test
    public void temperatureIsShownWithOneDecimal() throws Exception {
        AppStart.loggedIn();
        UploadTemperatureValuesRequestData up = new UploadTemperatureValuesRequestData();
        up.userId = App.userViewModel.getUserId();
        TemperatureDayData d = new TemperatureDayData();
        d.date = daysAgo(0);
        d.rtData = new ArrayList<>();
        for (float[] sv : new float[][]{{28800, 36.5f}, {30600, 37.5f}}) {
            TemperatureRtData rt = new TemperatureRtData();
            rt.seconds = (int) sv[0];
            rt.value = sv[1];
            d.rtData.add(rt);
        }
        d.sData = new ArrayList<>();
        d.sData.add(new TemperatureSData().setMin(36.5f).setMax(37.5f));
        up.data.add(d);
        assertTrue(new HealthDataHelper().uploadTemperatureValues(App.userViewModel.userToken, up));

        HeathTeActivity a = open(HeathTeActivity.class, new Date());
        ActivityBaseHealthBinding vb = a.vb;
        WatchJobs.until(() -> a.viewModel.heartData.getValue().length == 24);
        assertEquals(370, a.viewModel.heartData.getValue()[8]);
        assertEquals("36.5", vb.healthMinValue.getText().toString());
        assertEquals("37.5", vb.healthMaxValue.getText().toString());
        assertEquals("08:00 37.0\u2103", vb.healthDateShowTv.getText().toString());

        vb.healthTypeWeek.performClick();
        WatchJobs.until(() -> a.viewModel.multiDayDataView.getValue().length == 7);
        assertArrayEquals(new int[]{365, 375}, a.viewModel.multiDayDataView.getValue()[6]);
        assertEquals("37.5", vb.healthMaxValue.getText().toString());
    }

    @Test
    public void sleepDayTotalsAndWeekAverages() throws Exception {
        AppStart.loggedIn();
        UploadSleepValuesRequestData up = new UploadSleepValuesRequestData();
        up.userId = App.userViewModel.getUserId();
        // a Wednesday 01:00 to 08:30: 450 minutes, 120 deep and 270 light leave 60 awake; the Tuesday before
        up.data.add(sleep("2025-06-11", 3600, 30600, 120, 270, 60));
        up.data.add(sleep("2025-06-10", 3600, 21600, 60, 240, 30));
        assertTrue(new HealthDataHelper().uploadSleepValues(App.userViewModel.userToken, up));

        HeathSlActivity a = open(HeathSlActivity.class, DAY.parse("2025-06-11"));
        ActivityBaseHealthBinding vb = a.vb;
        WatchJobs.until(() -> a.viewModel.weekTemperatureView.getValue().length == 2);
        assertEquals("2h0m", vb.healthSlDeepValue.getText().toString());
        assertEquals("4h30m", vb.healthSlLightValue.getText().toString());
        assertEquals("1h0m", vb.healthSlAwakeValue.getText().toString());

        vb.healthTypeWeek.performClick();
        WatchJobs.until(() -> a.viewModel.monthDataView.getValue().length == 7);
        java.util.List<String> labels = java.util.Arrays.asList(a.viewModel.dateRange.labels);
        int[][] week = a.viewModel.monthDataView.getValue();
        assertArrayEquals(new int[]{270, 120, 60}, week[labels.indexOf("2025-06-11")]);
        assertArrayEquals(new int[]{240, 60, 30}, week[labels.indexOf("2025-06-10")]);
        // the averages of the two days
        assertEquals("1h30m", vb.healthSlDeepValue.getText().toString());
        assertEquals("4h15m", vb.healthSlLightValue.getText().toString());
        assertEquals("45m", vb.healthSlAwakeValue.getText().toString());
    }

    @Test
    public void weekAndMonthRequestsCoverTheirDays() throws Exception {
        DateRangeHelper range = new DateRangeHelper();
        range.weekCalendar.setTime(DAY.parse("2024-03-03"));
        range.rangeType = BaseHealthActivity.TYPE_WEEK;
        range.refreshLabels();
        assertEquals("2024-02-26", range.buildRequest().startTime);
        assertEquals("2024-03-03", range.buildRequest().endTime);
        assertEquals("2024-02-26", range.labels[0]);
        assertEquals("2024-03-03", range.labels[6]);

        range.monthCalendar.setTime(DAY.parse("2024-02-10"));
        range.rangeType = BaseHealthActivity.TYPE_MONTH;
        range.refreshLabels();
        assertEquals("2024-02-01", range.buildSportRequest(0).startTime);
        assertEquals("2024-02-29", range.buildSportRequest(0).endTime);
        assertEquals(29, range.labels.length);
        assertEquals("2024-02-29", range.labels[28]);
    }

    @Test
    public void theMonthDoesNotMovePastTheCurrentOne() {
        DateRangeHelper range = new DateRangeHelper();
        range.rangeType = BaseHealthActivity.TYPE_MONTH;
        range.monthCalendar.set(Calendar.DATE, 1);
        range.refreshLabels();
        String current = range.startText;
        range.shift(1);
        assertEquals(current, range.startText);
        range.shift(-1);
        assertTrue(range.startText.compareTo(current) < 0);
        range.shift(1);
        assertEquals(current, range.startText);
    }
}
