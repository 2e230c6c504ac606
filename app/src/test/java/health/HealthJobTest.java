package health;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.UploadBloodOxygenValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepSData;
import cn.calvomex.watchmvm.device.data.health.sleep.UploadSleepValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.temperature.UploadTemperatureValuesRequestData;
import cn.calvomex.www.aodwatch.databinding.FragmentHealthBinding;
import cn.calvomex.www.aodwatch.main.MainActivity;
import testsupport.AppStart;

/** The health tab shows the cloud's newest readings, pull to sync, recommended articles (on a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthJobTest {

    static void uploadHeartRate(AppStart.Account a, String token, int hours, int lastValue) {
        UploadHeartRateValuesRequestData hr = new UploadHeartRateValuesRequestData();
        hr.userId = a.login.userBaseInfo.userId;
        int[] samples = new int[288];
        for (int i = 0; i < hours * 12; i++) samples[i] = i / 12 == hours - 1 ? lastValue : 60;
        hr.addToday(samples);
        if (!new HealthDataHelper().uploadHeartRateValues(token, hr)) throw new AssertionError("upload");
    }

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void healthTabShowsTheNewestReadingsAndArticlesAndPullSyncsNewerOnes() throws Exception {
        AppStart.Account a = AppStart.loggedIn();
        HealthDataHelper cloud = new HealthDataHelper();
        uploadHeartRate(a, a.login.token, 10, 79);
        UploadBloodOxygenValuesRequestData bo = new UploadBloodOxygenValuesRequestData();
        bo.userId = a.login.userBaseInfo.userId;
        int[] oxygen = new int[288];
        for (int i = 0; i < 96; i++) oxygen[i] = i < 48 ? 95 : 98; // the day's first hours, then later ones
        bo.addToday(oxygen);
        UploadTemperatureValuesRequestData te = new UploadTemperatureValuesRequestData();
        te.userId = a.login.userBaseInfo.userId;
        float[] temperature = new float[288];
        for (int i = 0; i < 96; i++) temperature[i] = i < 48 ? 36.2f : 36.8f;
        te.addToday(temperature);
        UploadSleepValuesRequestData sl = new UploadSleepValuesRequestData();
        sl.userId = a.login.userBaseInfo.userId;
        SleepDayData night = new SleepDayData();
        night.date = bo.data.get(0).date;
        night.rtData = new ArrayList<>();
        night.sData = new ArrayList<>();
        SleepSData stages = new SleepSData();
        stages.deep = 190 * 60; // seconds, as SleepDayData keeps the watch's minutes
        stages.light = 250 * 60;
        night.sData.add(stages);
        sl.data.add(night);
        if (!cloud.uploadBloodOxygenValues(a.login.token, bo) || !cloud.uploadTemperatureValues(a.login.token, te)
                || !cloud.uploadSleepValues(a.login.token, sl)) {
            throw new AssertionError("upload");
        }

        MainActivity m = AppStart.startToMain();
        FragmentHealthBinding vb = m.navigationHelper.vb;
        AppStart.await(() -> "79".equals(text(vb.healthHeartRate.binding.healthValue)) ? Boolean.TRUE : null, 10000);
        assertEquals(night.date, text(vb.healthHeartRate.binding.healthDate));
        // the day's latest readings
        assertEquals("98", text(vb.healthBloodOxygen.binding.healthValue));
        assertEquals("36.8", text(vb.healthTemperature.binding.healthValue));
        // sleep stages in hours: 190 min deep, 250 min light
        assertEquals("3", text(vb.healthSleep.binding.healthValue));
        assertEquals("4", text(vb.healthSleep.binding.healthValue2));
        // the first three recommended health articles (category 2)
        AppStart.await(() -> vb.healthRv.getAdapter().getItemCount() == 3 ? Boolean.TRUE : null, 10000);

        // a newer reading reaches the cloud (under the token the start refreshed); pulling syncs it in
        uploadHeartRate(a, cn.calvomex.www.aodwatch.App.userViewModel.userToken, 11, 88);
        AppStart.pullDown(m, vb.nsv);
        AppStart.await(() -> "88".equals(text(vb.healthHeartRate.binding.healthValue)) ? Boolean.TRUE : null, 10000);
    }
}
