package cn.calvomex.www.aodwatch.device.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WatchJobs.until;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import app.callback2.LoadingDialog;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import fakewatch.FakeWatch;
import testsupport.WatchJobs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The watch's alarms listed, added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {
  private FakeWatch watch;

  @After public void closeWatch() {
    if (watch != null) watch.close();
  }

  /** A watch holding 07:30 "Work" (on, every day) and 08:00 with no name (off). */
  private void watchWithAlarms(String address, int result) throws Exception {
    watch = WatchJobs.connected(address, "AOD WATCH Q5").alarmList(result);
    watch.alarms.add(new byte[]{7, 30, 0, 0x7F, 0, 2});
    watch.alarmNames.add("Work");
    watch.alarms.add(new byte[]{8, 0, 0, 0, 0, 1});
    watch.alarmNames.add("");
  }

  private AlarmActivity openList() throws Exception {
    ActivityController<AlarmActivity> c = Robolectric.buildActivity(AlarmActivity.class).setup();
    AlarmActivity list = c.get();
    until(() -> list.adapter.getItemCount() == watch.alarms.size(), 10000);
    return list;
  }

  private AlarmAddOrEditActivity open(Intent intent) {
    return Robolectric.buildActivity(AlarmAddOrEditActivity.class, intent).setup().get();
  }

  private static void save(AlarmAddOrEditActivity editor) {
    editor.onOptionsItemSelected(new RoboMenuItem(R.id.saveAlarm));
  }

  @Test public void anAlarmAddedFromTheListIsOnTheWatch() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:31", 1);
    AlarmActivity list = openList();
    assertEquals("Work", list.adapter.items.get(0).alarm.name);
    assertEquals(8, list.adapter.items.get(1).alarm.hour);
    assertFalse(list.adapter.items.get(1).alarm.enabled);
    list.onOptionsItemSelected(new RoboMenuItem(AlarmActivity.MENU_ADD));
    shadowOf(Looper.getMainLooper()).idle();
    Intent add = shadowOf(list).getNextStartedActivity();
    assertEquals(0, add.getIntExtra("ACTIVITY_ACTION", -1));
    AlarmAddOrEditActivity editor = open(add);
    editor.vb.nameEdit.setText("Gym");
    save(editor);
    until(editor::isFinishing, 10000);
    assertEquals(3, watch.alarms.size());
    assertEquals("Gym", watch.alarmNames.get(2));
    assertEquals(2, watch.alarms.get(2)[5]);
    // back on the list, it is read from the watch again
    list.onPause();
    list.onResume();
    until(() -> list.adapter.getItemCount() == 3, 10000);
    assertEquals("Gym", list.adapter.items.get(2).alarm.name);
  }

  @Test public void anEditedAlarmIsSentWithItsNewValues() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:32", 1);
    AlarmActivity list = openList();
    list.vb.rv.measure(0, 0);
    list.vb.rv.layout(0, 0, 1000, 2000);
    list.vb.rv.getChildAt(0).performLongClick();
    Intent edit = shadowOf(list).getNextStartedActivity();
    assertEquals(1, edit.getIntExtra("ACTIVITY_ACTION", -1));
    AlarmAddOrEditActivity editor = open(edit);
    assertEquals("Work", editor.vb.nameEdit.getText().toString());
    editor.vb.enableSwitch.performClick();
    editor.vb.nameEdit.setText("Late");
    save(editor);
    YFWatchDataPack sent = watch.taken.poll(5, TimeUnit.SECONDS);
    assertEquals(0x48, sent.id);
    // 07:30, every day, now off, named "Late"
    assertArrayEquals(new byte[]{7, 30, 0, 0x7F, 0, 1, 8}, Arrays.copyOf(sent.payload, 7));
    assertEquals("Late", new String(sent.payload, 7, 8, StandardCharsets.UTF_16LE));
    until(editor::isFinishing, 10000);
    // read back from the watch: still one alarm at 07:30, with the new values
    AlarmActivity again = openList();
    assertEquals(2, again.adapter.getItemCount());
    assertEquals("Late", again.adapter.items.get(0).alarm.name);
    assertFalse(again.adapter.items.get(0).alarm.enabled);
  }

  @Test public void theListSwitchTurnsAnAlarmOnOnTheWatch() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:36", 1);
    AlarmActivity list = openList();
    list.vb.rv.measure(0, 0);
    list.vb.rv.layout(0, 0, 1000, 2000);
    AlarmActivity.AlarmAdapter.AlarmViewHolder row =
        (AlarmActivity.AlarmAdapter.AlarmViewHolder) list.vb.rv.findViewHolderForAdapterPosition(1);
    row.binding.alarmSv.performClick();
    YFWatchDataPack sent = watch.taken.poll(5, TimeUnit.SECONDS);
    // the unnamed alarm goes with the plain command: 08:00, now on
    assertEquals(0x16, sent.id);
    assertArrayEquals(new byte[]{8, 0, 0, 0, 0, 2}, sent.payload);
    until(() -> list.editingEntry == null, 5000);
    assertTrue(list.adapter.items.get(1).alarm.enabled);
    assertTrue(list.adapter.refreshEnabled);
    // read back from the watch: still one alarm at 08:00, now on
    AlarmActivity again = openList();
    assertEquals(2, again.adapter.getItemCount());
    assertTrue(again.adapter.items.get(1).alarm.enabled);
  }

  @Test public void aDeletedAlarmLeavesTheWatch() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:33", 1);
    AlarmActivity list = openList();
    list.vb.rv.measure(0, 0);
    list.vb.rv.layout(0, 0, 1000, 2000);
    list.vb.rv.getChildAt(1).performLongClick();
    AlarmAddOrEditActivity editor = open(shadowOf(list).getNextStartedActivity());
    editor.vb.deleteBtn.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((LoadingDialog) editor.dialog).vb.sureBtn.performClick();
    until(editor::isFinishing, 10000);
    // the second alarm went, the first stayed
    assertEquals(1, watch.alarms.size());
    assertEquals("Work", watch.alarmNames.get(0));
  }

  @Test public void aRefusedAlarmKeepsTheEditorOpen() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:34", 2);
    AlarmAddOrEditActivity editor = open(new Intent(App.instance, AlarmAddOrEditActivity.class).putExtra("ACTIVITY_ACTION", 0));
    save(editor);
    String failed = App.instance.getString(R.string.fail_to_save_alarm);
    until(() -> failed.equals(WatchJobs.lastMessage()), 10000);
    assertFalse(editor.isFinishing());
    assertEquals(2, watch.alarms.size());
  }

  @Test public void noMoreThanFiveAlarms() throws Exception {
    watchWithAlarms("AA:BB:CC:DD:EE:35", 1);
    for (int i = 0; i < 3; i++) {
      watch.alarms.add(new byte[]{(byte) (9 + i), 0, 0, 0, 0, 2});
      watch.alarmNames.add("");
    }
    AlarmActivity list = openList();
    list.onOptionsItemSelected(new RoboMenuItem(AlarmActivity.MENU_ADD));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(list).getNextStartedActivity());
    assertEquals(App.instance.getString(R.string.alarm_add_max_5), WatchJobs.lastMessage());
  }
}
