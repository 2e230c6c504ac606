package testsupport;

/*
 * STAND-IN FOR THE WATCH (a device): a fake BLE peer behind Robolectric's Bluetooth shadows, for
 * tests and the start command. It offers the GATT services the link looks for (the project's own
 * UUIDs from YFBLEConfigsNordic, plus the standard HID service with Protocol Mode), reassembles the
 * frames the app writes, decodes them with YFWatchDataPack and answers with frames built the same
 * way, as the app's parsers expect (battery 35/0x28 -> 35/0x29 [state, level]; all settings
 * 35/0x3B -> 35/0x3B bitmap + sections). It is not the watch's firmware.
 */

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.dalberix.www.yfbluetoothsdk.connect.le.YFBLEConfigsNordic;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class FakeWatch {
    public static final UUID PROTOCOL_MODE = UUID.fromString("00002a4e-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** Replies by request (type << 8 | id): a function of the request giving the reply pack. */
    public final Map<Integer, Function<YFWatchDataPack, YFWatchDataPack>> answers = new HashMap<>();
    /** One long-lived "radio" thread, so the app's pipe always sees a live writer. */
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    public FakeWatch(String address, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Paired already: BondManager reports success at once and the link opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Battery report [state, level]; 2 = charging. */
    public FakeWatch battery(int state, int level) {
        answers.put(0x23 << 8 | 0x28, req -> reply(0x23, 0x29, new byte[]{(byte) state, (byte) level}));
        return this;
    }

    /** All-settings reply: the given payload (bitmap + sections, see RemindersHandler). */
    public FakeWatch allSettings(byte[] payload) {
        answers.put(0x23 << 8 | 0x3B, req -> reply(0x23, 0x3B, payload));
        return this;
    }

    private void onNewGattConnection(BluetoothGatt g) {
        this.gatt = g;
        YFBLEConfigsNordic c = new YFBLEConfigsNordic();
        BluetoothGattService main = new BluetoothGattService(UUID.fromString(c.MAIN_SERVER_UUID_TEXT),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(c.WRITE_UUID_TEXT),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                boolean r = super.setValue(value);
                byte[] chunk = value.clone();
                radio.submit(() -> onChunk(chunk));
                return r;
            }
        };
        notify = new BluetoothGattCharacteristic(UUID.fromString(c.NOTIFY_UUID_TEXT),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(c.NOTIFY_DESCRIPTOR_UUID_TEXT),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        main.addCharacteristic(write);
        main.addCharacteristic(notify);
        BluetoothGattService hid = new BluetoothGattService(UUID.fromString(c.HID_SERVICE_UUID_TEXT),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic mode = new BluetoothGattCharacteristic(PROTOCOL_MODE,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        mode.setValue(new byte[]{1}); // report protocol mode
        hid.addCharacteristic(mode);
        ShadowBluetoothGatt sg = shadowOf(g);
        // Robolectric reports a disconnect inside gatt.disconnect(); the Bluetooth stack reports it
        // later and not at all after close(). The forwarder does the same, so a closing link does
        // not re-enter its own disconnect.
        BluetoothGattCallback app = sg.getGattCallback();
        sg.setGattCallback(new Forwarder(app, sg));
        sg.addDiscoverableService(main);
        sg.addDiscoverableService(hid);
        sg.allowCharacteristicNotification(notify);
        // The link comes up from the radio thread, as it would from the Bluetooth stack.
        radio.submit(() -> sg.notifyConnection(device.getAddress()));
    }

    /** Collects written chunks until a whole frame (length at bytes 2-3) is there. */
    private void onChunk(byte[] chunk) {
        inbox.write(chunk, 0, chunk.length);
        byte[] buf = inbox.toByteArray();
        if (buf.length < 4) {
            return;
        }
        int len = (buf[2] & 0xFF) | (buf[3] & 0xFF) << 8;
        if (buf.length < len) {
            return;
        }
        inbox.reset();
        byte[] frame = java.util.Arrays.copyOf(buf, len);
        YFWatchDataPack req = YFWatchDataPack.buildFromBytes(frame);
        if (req == null) {
            return;
        }
        Function<YFWatchDataPack, YFWatchDataPack> answer = answers.get((req.type & 0xFF) << 8 | (req.id & 0xFF));
        if (answer != null) {
            send(answer.apply(req));
        }
    }

    /** A frame from the watch: notified in pieces of 20 bytes, as a small MTU would carry it. */
    public void send(YFWatchDataPack pack) {
        byte[] bytes = pack.getBytes();
        for (int i = 0; i < bytes.length; i += 20) {
            notify.setValue(java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
    }

    /** The peer's side of the callbacks: each goes to the app, a disconnect later and only while open. */
    private final class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ShadowBluetoothGatt sg;

        Forwarder(BluetoothGattCallback app, ShadowBluetoothGatt sg) {
            this.app = app;
            this.sg = sg;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                radio.submit(() -> {
                    if (!sg.isClosed()) {
                        app.onConnectionStateChange(g, status, newState);
                    }
                });
            } else {
                app.onConnectionStateChange(g, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
    }

    /** The watch drops the link (out of range, switched off). */
    public void dropLink() {
        radio.submit(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
    }

    public static YFWatchDataPack reply(int type, int id, byte[] payload) {
        YFWatchDataPack p = new YFWatchDataPack();
        p.type = (byte) type;
        p.id = (byte) id;
        p.payload = payload;
        return p;
    }

    public void close() {
        radio.shutdownNow();
    }

    // ---- J13-J15 (find, connect, read, sync) ----

    /** The watch advertises: the scans running now (whose filters it matches) and later ones see it. */
    public void advertise() {
        android.bluetooth.le.ScanResult r = new android.bluetooth.le.ScanResult(device, null, -50, System.nanoTime());
        org.robolectric.shadows.ShadowBluetoothLeScanner s =
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        s.addScanResult(r);
        for (org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams p : s.getActiveScans()) {
            boolean match = p.scanFilters() == null || p.scanFilters().isEmpty();
            for (int i = 0; !match && i < p.scanFilters().size(); i++) {
                match = p.scanFilters().get(i).matches(r);
            }
            if (match && p.scanCallback() != null) {
                p.scanCallback().onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        }
    }

    /** Firmware version reply to 0x21/0x2C: 6 bytes, shown as b3.b2.b1.b0 (+ build LE16 at 4). */
    public FakeWatch version(int b0, int b1, int b2, int b3, int build) {
        answers.put(0x21 << 8 | 0x2C, req -> reply(0x21, 0x2C,
                new byte[]{(byte) b0, (byte) b1, (byte) b2, (byte) b3, (byte) build, (byte) (build >> 8)}));
        return this;
    }

    /** The last payload the app sent by request (type << 8 | id) to an ack(...) set here. */
    public final Map<Integer, byte[]> acked = new java.util.concurrent.ConcurrentHashMap<>();

    /** The watch takes these commands of the 0x22 channel (time 20, language/screen 0x..): reply [1]. */
    public FakeWatch ack(int... ids) {
        for (int id : ids) {
            answers.put(0x22 << 8 | id, req -> {
                acked.put(0x22 << 8 | id, req.payload == null ? new byte[0] : req.payload);
                return reply(0x22, id, new byte[]{1});
            });
        }
        return this;
    }

    /** Today's heart rate (35/61 -> 288 five-minute slots, 0 = none): one reading at the given slot. */
    public FakeWatch todayHeartRate(int slot, int bpm) {
        byte[] day = new byte[288];
        day[slot] = (byte) bpm;
        answers.put(0x23 << 8 | 61, req -> reply(0x23, 61, day));
        return this;
    }

    /** A frame spoilt on the air: its CRC does not match (the app must drop it). */
    public void sendGarbled(YFWatchDataPack pack) {
        byte[] bytes = pack.getBytes();
        bytes[bytes.length - 4] ^= 0x5A;
        for (int i = 0; i < bytes.length; i += 20) {
            notify.setValue(java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
    }

    /**
     * Nothing recorded besides what is set already: empty lists for the history queries (35/48, 50,
     * 52, 54, 56, 81, 83) and the sport list (35/46), empty days for today's arrays (35/61, 92, 93),
     * no exception log (35/65).
     */
    public FakeWatch noOtherRecords() {
        for (int id : new int[]{48, 50, 52, 54, 56, 81, 83, 46}) {
            answers.putIfAbsent(0x23 << 8 | id, req -> reply(0x23, id, new byte[]{0}));
        }
        for (int id : new int[]{61, 92, 93}) {
            answers.putIfAbsent(0x23 << 8 | id, req -> reply(0x23, id, new byte[288]));
        }
        answers.putIfAbsent(0x23 << 8 | 65, req -> reply(0x23, 65, new byte[0]));
        return this;
    }

    /**
     * What the app asks on every connect, answered plainly: firmware 1.0.0.0, sport targets
     * (34/54 -> steps, distance, calories LE32; all 0) and no live sport data (35/23 -> 35/24 [2, 0]).
     */
    public FakeWatch connectAnswers() {
        answers.putIfAbsent(0x21 << 8 | 0x2C, req -> reply(0x21, 0x2C, new byte[]{0, 0, 0, 1, 0, 0}));
        answers.putIfAbsent(0x22 << 8 | 54, req -> reply(0x22, 54, new byte[12]));
        answers.putIfAbsent(0x23 << 8 | 23, req -> reply(0x23, 24, new byte[]{2, 0}));
        return this;
    }
}
