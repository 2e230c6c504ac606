package app.watch.dispatch;

import static org.junit.Assert.*;
import android.app.Application;
import app.watch.dispatch.BluetoothHelper2;
import ble.*;
import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import com.dalberix.www.yfbluetoothsdk.data.base.*;
import device.DeviceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import packet.*;
import testsupport.FakeWatch;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)

public class HubTest {
  @Test public void connectThroughHubAndQuery() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BluetoothHelper2.instance = new BluetoothHelper2(app);
    FakeWatch watch = new FakeWatch("AA:BB:CC:DD:EE:03", "WATCH").battery(3, 200);
    watch.answers.put(0x23 << 8 | 0x3B, req -> FakeWatch.reply(0x23, 0x3B, new byte[]{0x08, 0, 0, 0, 1, 7, 30, 1, 0x1F, 5, 2}));
    DeviceInfo dev = new DeviceInfo(watch.device);
    BlockingQueue<String> events = new LinkedBlockingQueue<>();
    BluetoothHelper2.getInstance().connect(dev, new BleConnectListener() {
      public void onBLEConnectSuccess(String a) { events.add("ready " + a); }
      public void onBLEConnectFailed(String a, BleConnectResult e) { events.add("failed " + e); }
      public void onBLEConnectionDisconnected(String a, boolean k) { events.add("gone " + k); }
    });
    assertEquals("ready AA:BB:CC:DD:EE:03", events.poll(5, TimeUnit.SECONDS));
    // battery: no reply expected by the request, the report reaches a data listener
    BlockingQueue<YFWatchDataPack> packs = new LinkedBlockingQueue<>();
    BluetoothHelper2.getInstance().addDataListener(dev, (addr, p) -> packs.add(p));
    OutgoingPacket battery = new OutgoingPacket();
    battery.packet.type = 35; battery.packet.id = 40; battery.requirement = ResponseRequirement.No;
    BluetoothHelper2.getInstance().sendData(dev, battery);
    YFWatchDataPack p = packs.poll(5, TimeUnit.SECONDS);
    assertEquals(0x29, p.id); assertArrayEquals(new byte[]{3, (byte) 200}, p.payload);
    // all settings: a reply the request waits for
    OutgoingPacket all = new OutgoingPacket();
    all.packet.type = 35; all.packet.id = 59; all.packet.payload = new byte[]{8, 0, 0, 0};
    BlockingQueue<byte[]> got = new LinkedBlockingQueue<>();
    all.listener = new ResponseHandler() {
      public boolean onResponse(YFWatchDataPack r) { if (command.BaseCommand.matchesResponse(all, r, 4)) { got.add(r.payload); return true; } return false; }
      public void onTimeout(int t, int id) { got.add(new byte[0]); }
    };
    BluetoothHelper2.getInstance().sendData(dev, all);
    assertEquals(11, got.poll(5, TimeUnit.SECONDS).length);
    // the watch goes away
    watch.dropLink();
    assertEquals("gone false", events.poll(5, TimeUnit.SECONDS));
    watch.close();
  }
}
