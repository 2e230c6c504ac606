package cn.calvomex.www.aodwatch.device.set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WatchJobs.until;

import android.os.Looper;
import android.view.View;

import app.devicesettings.SettingsFragment;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import fakewatch.FakeWatch;
import testsupport.WatchJobs;

import java.util.concurrent.TimeUnit;

/** The watch's settings changed from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
  private FakeWatch watch;

  @After public void closeWatch() {
    if (watch != null) watch.close();
  }

  private SettingsFragment openSettings() {
    SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a.settingsFragment;
  }

  @Test public void aSwitchTurnsTheSettingOffOnTheWatch() throws Exception {
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:21", "AOD WATCH Q5").command(42, 1);
    SettingsFragment f = openSettings();
    assertTrue(f.vb.heartRateToggle.checked);
    assertTrue(f.vb.heartRateToggle.isEnabled());
    f.vb.heartRateToggle.performClick();
    YFWatchDataPack sent = watch.taken.poll(5, TimeUnit.SECONDS);
    // heart rate 0x22/42: off (1), then the watch's own action, work, alarm and off rates
    assertArrayEquals(new byte[]{1, 1, 10, 0, 0}, sent.payload);
    until(() -> f.vb.heartRateToggle.getVisibility() == View.VISIBLE && f.vb.smsToggle.isEnabled(), 5000);
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    assertFalse(f.vb.heartRateToggle.checked);
    assertFalse(App.watchVM.devSettings.getValue().rtHeartRate.enabled);
  }

  @Test public void aPushSwitchKeepsTheOtherPushes() throws Exception {
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:22", "AOD WATCH Q5").command(0x42, 1);
    SettingsFragment f = openSettings();
    f.vb.smsToggle.performClick();
    YFWatchDataPack sent = watch.taken.poll(5, TimeUnit.SECONDS);
    // calls and WeChat stay on (bits 0, 2) as the other pushes stay off, SMS (bit 1) goes off;
    // notifications (byte 1 bit 1) stay on
    assertEquals(0x25, sent.payload[0]);
    assertEquals(0x7F, sent.payload[1]);
    until(() -> f.vb.smsToggle.getVisibility() == View.VISIBLE && f.vb.smsToggle.isEnabled(), 5000);
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    assertFalse(f.vb.smsToggle.checked);
    assertTrue(f.vb.telephoneToggle.checked);
  }

  @Test public void theSleepTimeIsSentFromItsDialog() throws Exception {
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:25", "AOD WATCH Q5").command(38, 1);
    SettingsFragment f = openSettings();
    assertEquals("22:00 ~ 07:00", f.vb.sleepSettingValue.getText().toString());
    f.vb.sleepSettingBtn.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    app.callback2.SleepTimeDialog dialog = (app.callback2.SleepTimeDialog)
        f.getChildFragmentManager().findFragmentByTag("sleep monitor setting");
    // the values the four pickers hand to the dialog (they can't be scrolled here)
    dialog.record.startHour = 23;
    dialog.record.startMinute = 0;
    dialog.record.endHour = 7;
    dialog.record.endMinute = 30;
    dialog.getDialog().findViewById(R.id.dialog_sure).performClick();
    YFWatchDataPack sent = watch.taken.poll(5, TimeUnit.SECONDS);
    assertArrayEquals(new byte[]{23, 0, 7, 30, 0, 0, 0, 0}, sent.payload);
    until(() -> "23:00 ~ 07:30".equals(f.vb.sleepSettingValue.getText().toString()), 5000);
    assertEquals(23, App.watchVM.devSettings.getValue().sleep.startHour);
    assertTrue(f.vb.heartRateToggle.isEnabled());
  }

  @Test public void aRefusedChangeTurnsTheSwitchBack() throws Exception {
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:23", "AOD WATCH Q5").command(46, 2);
    SettingsFragment f = openSettings();
    f.vb.notDisturbToggle.performClick();
    assertNotNull(watch.taken.poll(5, TimeUnit.SECONDS));
    String failed = App.instance.getString(R.string.fail_2_set_not_disturb);
    until(() -> failed.equals(WatchJobs.lastMessage()), 5000);
    assertTrue(f.vb.notDisturbToggle.checked);
    assertTrue(App.watchVM.devSettings.getValue().notDisturbMode.enabled);
  }

  @Test public void noAnswerFromTheWatchCountsAsRefused() throws Exception {
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:24", "AOD WATCH Q5");
    SettingsFragment f = openSettings();
    assertTrue(f.vb.raiseHandLightToggle.checked);
    f.vb.raiseHandLightToggle.performClick();
    assertFalse(f.vb.drinkToggle.isEnabled());
    String failed = App.instance.getString(R.string.fail_2_set_rise);
    until(() -> failed.equals(WatchJobs.lastMessage()), 15000);
    assertTrue(f.vb.raiseHandLightToggle.checked);
    assertTrue(f.vb.drinkToggle.isEnabled());
  }

  @Test public void withNoWatchTheSettingsCannotBeChanged() throws Exception {
    SettingsFragment f = openSettings();
    assertFalse(f.vb.heartRateToggle.isEnabled());
    assertFalse(f.vb.smsToggle.isEnabled());
    assertFalse(f.vb.sleepSettingBtn.isEnabled());
  }
}
