package cn.calvomex.www.aodwatch.device.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WatchJobs.until;

import android.content.Intent;
import android.view.View;

import app.callback2.LoadingDialog;
import app.callback2.OneButtonAlertDialog;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateOptionsStatus;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import fakewatch.FakeWatch;
import testsupport.AppStart;
import testsupport.WatchJobs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipInputStream;

/** The watch's firmware checked on the cloud, downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareJobTest {
  private FakeWatch watch;

  @After public void closeWatch() {
    if (watch != null) watch.close();
  }

  private RomCheckUpdateActivity open(String address, int result) throws Exception {
    AppStart.loggedIn();
    // the watch runs 1.0.1.0; the cloud has 1.0.2.0
    watch = WatchJobs.connected(new FakeWatch(address, "AOD WATCH Q5").version(0, 1, 0, 1, 0)).firmwareStore(1024, result);
    String version = App.watchVM.devSettings.getValue().fwVersion.getFullVersion();
    RomCheckUpdateActivity a = Robolectric.buildActivity(RomCheckUpdateActivity.class,
        new Intent(App.instance, RomCheckUpdateActivity.class).putExtra("ROM_VERSION", version)).setup().get();
    until(() -> a.romChecked && a.vb.downloadInstallBtnPanel.getVisibility() == View.VISIBLE, 20000);
    assertEquals(View.VISIBLE, a.vb.newestVersionInfoView.getVisibility());
    return a;
  }

  /** The image inside the cloud's zip. */
  private static byte[] romImage(String url) throws Exception {
    try (InputStream in = new URL(url).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
      zip.getNextEntry();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      zip.transferTo(out);
      return out.toByteArray();
    }
  }

  @Test public void theNewestFirmwareIsDownloadedAndInstalled() throws Exception {
    RomCheckUpdateActivity a = open("AA:BB:CC:DD:EE:51", 1);
    assertEquals(App.instance.getString(R.string.can_download), a.vb.romOptionStateView.getText().toString());
    a.vb.downloadInstallBtn.performClick();
    until(() -> App.updateManager.updateOptionStatus.getValue() == YFWatchUpdateOptionsStatus.installSuccess, 30000);
    assertArrayEquals(romImage(a.versionResponse.data.download_url), watch.firmware.get(1).toByteArray());
    assertEquals(App.instance.getString(R.string.update_complete_then_restart_and_wait), a.vb.romOptionStateView.getText().toString());
  }

  @Test public void aRefusedFirmwareIsReported() throws Exception {
    RomCheckUpdateActivity a = open("AA:BB:CC:DD:EE:52", 4);
    a.vb.downloadInstallBtn.performClick();
    until(() -> App.updateManager.updateOptionStatus.getValue() == YFWatchUpdateOptionsStatus.installFailed, 30000);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    OneButtonAlertDialog dialog = (OneButtonAlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(App.instance.getString(R.string.fail_2_install), dialog.vb.titleView.getText().toString());
    assertNull(watch.firmware.get(1));
  }

  @Test public void aWatchWithOlderFirmwareIsOfferedTheUpdateOnConnect() throws Exception {
    AppStart.loggedIn();
    MainActivity main = AppStart.startToMain();
    watch = WatchJobs.connected(new FakeWatch("AA:BB:CC:DD:EE:54", "AOD WATCH Q5").version(0, 1, 0, 1, 0));
    // the start's own prompts (permissions, notifications, an app update) come first: each is closed, as its close button does
    until(() -> {
      android.app.Dialog d = main.dialogQueue.currentDialog;
      if (d instanceof LoadingDialog && "TAG_ROM".equals(((LoadingDialog) d).tag)) return true;
      if (d != null) {
        d.dismiss();
        main.dialogQueue.showNext();
      }
      return false;
    }, 20000);
    LoadingDialog prompt = (LoadingDialog) main.dialogQueue.currentDialog;
    assertEquals(main.getString(R.string.version_update_notice), prompt.vb.titleView.getText().toString());
    prompt.vb.sureBtn.performClick();
    Intent next = AppStart.nextStarted(main, 2000);
    assertEquals(RomCheckUpdateActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("1.0.1.0", next.getStringExtra("ROM_VERSION"));
  }

  @Test public void aModelTheCloudDoesNotKnowFailsTheCheck() throws Exception {
    AppStart.loggedIn();
    watch = WatchJobs.connected("AA:BB:CC:DD:EE:53", "AOD WATCH Z1");
    RomCheckUpdateActivity a = Robolectric.buildActivity(RomCheckUpdateActivity.class,
        new Intent(App.instance, RomCheckUpdateActivity.class).putExtra("ROM_VERSION", "1.0.2.0")).setup().get();
    until(() -> ShadowDialog.getLatestDialog() instanceof OneButtonAlertDialog, 20000);
    OneButtonAlertDialog dialog = (OneButtonAlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(App.instance.getString(R.string.fail_2_check_update), dialog.vb.titleView.getText().toString());
    assertEquals(View.GONE, a.vb.newestVersionInfoView.getVisibility());
  }
}
