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
    // ---- phone features (calls, notifications, music, find phone, GPS, weather): the app's own
    // connect path and the frames it writes ----

    /** The frames the app wrote, by request (type << 8 | id), for those that capture() names. */
    public final Map<Integer, java.util.concurrent.BlockingQueue<YFWatchDataPack>> received =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** Keeps each frame of type/id the app writes and answers it with the given payload. */
    public FakeWatch capture(int type, int id, byte[] replyPayload) {
        java.util.concurrent.BlockingQueue<YFWatchDataPack> got =
                received.computeIfAbsent(type << 8 | id, k -> new java.util.concurrent.LinkedBlockingQueue<>());
        answers.put(type << 8 | id, req -> {
            got.add(req);
            return reply(type, id, replyPayload);
        });
        return this;
    }

    /** The next frame of type/id that the app wrote, waiting up to ms; null if none came. */
    public YFWatchDataPack next(int type, int id, long ms) throws InterruptedException {
        return received.computeIfAbsent(type << 8 | id, k -> new java.util.concurrent.LinkedBlockingQueue<>())
                .poll(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Connects through the app (App.watchVM.connectBLE(mac, name)) and runs the main looper until the
     * app has handled "connected" and the watch's settings (answered with allSettingsPayload).
     */
    public void connectThroughApp(byte[] allSettingsPayload) throws InterruptedException {
        app.watch.dispatch.BluetoothHelper2.instance =
                new app.watch.dispatch.BluetoothHelper2(org.robolectric.RuntimeEnvironment.getApplication());
        answers.put(0x21 << 8 | 0x2C, req -> reply(0x21, 0x2C, new byte[]{1, 0, 0, 1, 0, 0}));
        allSettings(allSettingsPayload);
        cn.calvomex.watchmvm.device.YFWatchViewModel vm = cn.calvomex.www.aodwatch.App.watchVM;
        vm.connectBLE(device.getAddress(), device.getName());
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Integer status = vm.leConnectorStatus.getValue();
            cn.calvomex.watchmvm.device.settings.YFWatchSettings s = vm.devSettings.getValue();
            if (status != null && status == 1 && s != null && s.pushSet != null) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not connect to the watch");
    }
    /**
     * Unbinds through the app (App.watchVM.removeConnectedDevice()) and runs the main looper until
     * the app has handled it, then closes the watch. The app's query chains (threads named
     * "DialCallbackHost") that still wait for an answer would wait for good once the link is gone, as
     * a request left pending at a disconnect gets no timeout: they are interrupted, so none runs on
     * into the next test, as none would outlive the app's process.
     */
    public void disconnectThroughApp() throws InterruptedException {
        cn.calvomex.watchmvm.device.YFWatchViewModel vm = cn.calvomex.www.aodwatch.App.watchVM;
        vm.removeConnectedDevice();
        for (int i = 0; i < 250; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Integer status = vm.leConnectorStatus.getValue();
            if (vm.getCurtDev() == null && status != null && status == 2) {
                break;
            }
            Thread.sleep(20);
        }
        close();
        for (int round = 0; round < 20; round++) {
            boolean alive = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if ("DialCallbackHost".equals(t.getName())) {
                    alive = true;
                    t.interrupt();
                    t.join(100);
                }
            }
            if (!alive) {
                break;
            }
        }
    }
}
