package cn.calvomex.www.aodwatch.device.dial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WatchJobs.until;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;

import app.dial.DialRecommendFragment.DialRecommendAdapter.DialRecommendViewHolder;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForRecommend;
import cn.calvomex.watchmvm.goods.data.DialOrderRes;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import fakewatch.FakeWatch;
import testsupport.AppStart;
import testsupport.Cloud;
import testsupport.WatchJobs;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callback2.TaskHost;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Watch faces, mine and shop. */
@RunWith(RobolectricTestRunner.class)
public class DialJobTest {
  private FakeWatch watch;

  @After public void closeWatch() {
    if (watch != null) watch.close();
  }

  private DialActivity open(String address, int slots, int result, long... held) throws Exception {
    AppStart.loggedIn();
    watch = WatchJobs.connected(address, "AOD WATCH Q5").dialStore(slots, 1024, result);
    for (long id : held) watch.dials.add(id);
    if (held.length > 0) watch.shownDial = held[0];
    DialActivity a = Robolectric.buildActivity(DialActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  private static byte[] download(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    }
  }

  /** Opens the shop tab once the mine tab shows the watch's one face. */
  private static void shop(DialActivity a) throws Exception {
    until(() -> a.mineFragment.mineList.size() == 1, 20000);
    a.vb.dialVp.setCurrentItem(1, false);
    until(() -> a.shopFragment.recommendList.size() > 0 && !a.shopFragment.busying, 20000);
  }

  /** The shop tab's cell of the face with this id, laid out. */
  private static DialRecommendViewHolder cell(DialActivity a, String dialId) {
    int pos = -1;
    for (int i = 0; i < a.shopFragment.recommendList.size(); i++) {
      if (a.shopFragment.recommendList.get(i).inServer.dialId.equals(dialId)) pos = i;
    }
    a.shopFragment.vb.rv.measure(0, 0);
    a.shopFragment.vb.rv.layout(0, 0, 1000, 4000);
    return (DialRecommendViewHolder) a.shopFragment.vb.rv.findViewHolderForAdapterPosition(pos);
  }

  @Test public void aFaceInstalledFromTheShopReachesTheWatch() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:41", 4, 1, 1013L);
    shop(a);
    YFWatchDialInfoForRecommend free = null;
    for (YFWatchDialInfoForRecommend r : a.shopFragment.recommendList) if (r.inServer.price <= 0 && free == null) free = r;
    cell(a, free.inServer.dialId).binding.taltaNexBtn.performClick();
    long id = Long.parseLong(free.inServer.dialId);
    until(() -> watch.dials.contains(id), 30000);
    assertArrayEquals(download(free.inServer.downloadUrl), watch.dialFile.toByteArray());
    String ok = App.instance.getString(R.string.install_success);
    until(() -> ok.equals(WatchJobs.lastMessage()), 5000);
  }

  @Test public void aFaceTheWatchRefusesOnceWholeIsNotReportedInstalled() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:47", 4, 1, 1013L);
    watch.dialInstallResult = 3;
    shop(a);
    YFWatchDialInfoForRecommend free = a.shopFragment.recommendList.stream().filter(r -> r.inServer.price <= 0).findFirst().get();
    cell(a, free.inServer.dialId).binding.taltaNexBtn.performClick();
    until(() -> App.dialManager.dialOptions.getValue().checkOptionState(7), 30000);
    assertNotEquals(App.instance.getString(R.string.install_success), WatchJobs.lastMessage());
    assertFalse(watch.dials.contains(Long.parseLong(free.inServer.dialId)));
  }

  @Test public void aBoughtFaceOffersInstallOncePaid() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:46", 4, 1, 1013L);
    shop(a);
    String id = a.shopFragment.recommendList.stream().filter(r -> r.inServer.price > 0).findFirst().get().inServer.dialId;
    cell(a, id).binding.dialBuyBtn.performClick();
    ListView payTypes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    payTypes.performItemClick(payTypes.getAdapter().getView(1, null, payTypes), 1, 1);
    until(() -> a.shopFragment.payHelper.state == 1, 10000);
    DialOrderRes order = a.shopFragment.orderViewModel.dialOrderData.getValue();
    assertEquals(id, order.getDialInfo().getDialId());
    assertEquals(Cloud.server().url("/pay/" + order.getOrderId()), shadowOf(a.shopFragment.payHelper.binding.web).getLastLoadedUrl());
    assertEquals(View.VISIBLE, cell(a, id).binding.dialBuyBtn.getVisibility());

    Cloud.server().markPaid(order.getOrderId());
    PayResp paid = new PayResp();
    paid.errCode = BaseResp.ErrCode.ERR_OK;
    ActivityController<WXPayEntryActivity> weChat = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
    weChat.get().onResp(paid);
    weChat.pause().stop().destroy();
    until(() -> cell(a, id).binding.taltaNexBtn.getVisibility() == View.VISIBLE, 20000);
    assertEquals(View.GONE, cell(a, id).binding.dialBuyBtn.getVisibility());
    assertEquals(App.instance.getString(R.string.install), cell(a, id).binding.taltaNexBtn.textView.getText().toString());
  }

  /** Long-presses the mine cell of the face and picks the menu's row with the given text. */
  private void choose(DialActivity a, long id, int text) throws Exception {
    until(() -> a.mineFragment.mineList.size() == watch.dials.size() && !a.mineFragment.busying, 20000);
    int pos = -1;
    for (int i = 0; i < a.mineFragment.mineList.size(); i++) {
      if (a.mineFragment.mineList.get(i).inWatch.timestamp == id) pos = i;
    }
    a.mineFragment.vb.rv.measure(0, 0);
    a.mineFragment.vb.rv.layout(0, 0, 1000, 4000);
    a.mineFragment.vb.rv.findViewHolderForAdapterPosition(pos).itemView.performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    TaskHost menu = (TaskHost) a.mineFragment.getChildFragmentManager().findFragmentByTag("Dial settings dialog");
    RecyclerView rows = menu.getDialog().findViewById(R.id.rv);
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 1000);
    String label = App.instance.getString(text);
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView row = rows.getChildAt(i).findViewById(R.id.actionView);
      if (label.contentEquals(row.getText())) {
        row.performClick();
        return;
      }
    }
    fail("no row " + label);
  }

  @Test public void aFaceSetShownOnTheWatch() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:42", 4, 1, 1013L, 1014L);
    choose(a, 1014L, R.string.set_curr_dail);
    until(() -> watch.shownDial == 1014L, 10000);
    until(() -> a.mineFragment.mineList.stream().anyMatch(m -> m.inWatch.timestamp == 1014L && m.displaying), 10000);
  }

  @Test public void aDeletedFaceLeavesTheWatchAndTheList() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:43", 4, 1, 1013L, 1014L);
    choose(a, 1014L, R.string.del_the_dail);
    until(() -> !watch.dials.contains(1014L), 10000);
    until(() -> a.mineFragment.mineList.size() == 1, 20000);
    assertEquals(1013L, a.mineFragment.mineList.get(0).inWatch.timestamp);
  }

  @Test public void aRefusedDeleteIsReported() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:44", 4, 2, 1013L, 1014L);
    choose(a, 1014L, R.string.del_the_dail);
    String failed = App.instance.getString(R.string.fail_2_del_dial);
    until(() -> failed.equals(WatchJobs.lastMessage()), 10000);
    assertTrue(watch.dials.contains(1014L));
  }

  @Test public void noFreeSlotNoInstall() throws Exception {
    DialActivity a = open("AA:BB:CC:DD:EE:45", 1, 1, 1013L);
    shop(a);
    cell(a, a.shopFragment.recommendList.get(0).inServer.dialId).binding.taltaNexBtn.performClick();
    String failed = App.instance.getString(R.string.dail_fail_as_no_count);
    until(() -> failed.equals(WatchJobs.lastMessage()), 10000);
    assertEquals(0, watch.dialFile.size());
  }
}
