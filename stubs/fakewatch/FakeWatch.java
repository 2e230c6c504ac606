package fakewatch;

/*
 * STAND-IN FOR THE WATCH (a device): a fake BLE peer behind Robolectric's Bluetooth shadows, for
 * tests and the start command. It offers the GATT services the link looks for (the project's own
 * UUIDs from YFBLEConfigsNordic, plus the standard HID service with Protocol Mode), reassembles the
 * frames the app writes, decodes them with YFWatchDataPack and answers with frames built the same
 * way, as the app's parsers expect (battery 35/0x28 -> 35/0x29 [state, level]; all settings
 * 35/0x3B -> 35/0x3B bitmap + sections). It is not the watch's firmware. Out of its box it is not
 * paired: it advertises its name and bonds when the app asks (Pairing below plays the phone's part).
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class FakeWatch {
    public static final UUID PROTOCOL_MODE = UUID.fromString("00002a4e-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** Replies by request (type << 8 | id): a function of the request giving the reply pack. */
    public final Map<Integer, Function<YFWatchDataPack, YFWatchDataPack>> answers = new java.util.concurrent.ConcurrentHashMap<>();
    /** One long-lived "radio" thread, so the app's pipe always sees a live writer. */
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    public FakeWatch(String address, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setCreatedBond(true); // it accepts the phone's pairing
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** A test's pairing: the phone has the watch among its paired devices already (BondManager then skips createBond). */
    public FakeWatch paired() {
        Pairing.addBonded(device);
        return this;
    }

    /**
     * The phone's side of pairing, which Robolectric leaves out (set in the tests' robolectric.properties):
     * a createBond the device accepts (setCreatedBond) puts it among the phone's paired devices, and the
     * phone broadcasts the bond state, bonding then bonded.
     */
    @org.robolectric.annotation.Implements(BluetoothDevice.class)
    public static class Pairing extends org.robolectric.shadows.ShadowBluetoothDevice {
        @org.robolectric.annotation.RealObject
        private BluetoothDevice real;

        @Override
        @org.robolectric.annotation.Implementation
        protected boolean createBond() {
            if (!super.createBond()) {
                return false;
            }
            broadcast(BluetoothDevice.BOND_BONDING);
            addBonded(real);
            broadcast(BluetoothDevice.BOND_BONDED);
            return true;
        }

        private void broadcast(int state) {
            org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(
                    new android.content.Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                            .putExtra(BluetoothDevice.EXTRA_DEVICE, real).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        }

        static void addBonded(BluetoothDevice device) {
            java.util.Set<BluetoothDevice> paired = new java.util.HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
            paired.add(device);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(paired);
        }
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
        BluetoothGattCharacteristic write = writable(UUID.fromString(c.WRITE_UUID_TEXT),
                BluetoothGattCharacteristic.PROPERTY_WRITE, radio, this::onChunk);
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
        serve(g, radio, notify, main, hid);
    }

    /** A characteristic the app writes to: each chunk written goes to onChunk, on the peer's radio thread. */
    public static BluetoothGattCharacteristic writable(UUID uuid, int property, ExecutorService radio,
                                                       java.util.function.Consumer<byte[]> onChunk) {
        return new BluetoothGattCharacteristic(uuid, property, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                boolean r = super.setValue(value);
                byte[] chunk = value.clone();
                radio.submit(() -> onChunk.accept(chunk));
                return r;
            }
        };
    }

    /**
     * A peer's services behind the app's GATT (the key-generator box's radio of the tests uses it too).
     * Robolectric reports a disconnect inside gatt.disconnect(); the Bluetooth stack reports it later and
     * not at all after close(). The forwarder does the same, so a closing link does not re-enter its own
     * disconnect. The link comes up from the radio thread, as it would from the Bluetooth stack.
     */
    public static void serve(BluetoothGatt g, ExecutorService radio, BluetoothGattCharacteristic notify,
                             BluetoothGattService... services) {
        ShadowBluetoothGatt sg = shadowOf(g);
        sg.setGattCallback(new Forwarder(sg.getGattCallback(), sg, radio));
        for (BluetoothGattService service : services) {
            sg.addDiscoverableService(service);
        }
        sg.allowCharacteristicNotification(notify);
        radio.submit(() -> sg.notifyConnection(g.getDevice().getAddress()));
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

    /** The peer's side of the callbacks: each goes to the app, a disconnect later (from the peer's radio thread) and only while open. */
    private static final class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ShadowBluetoothGatt sg;
        private final ExecutorService radio;

        Forwarder(BluetoothGattCallback app, ShadowBluetoothGatt sg, ExecutorService radio) {
            this.app = app;
            this.sg = sg;
            this.radio = radio;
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

    // ---- find, connect, read, sync ----

    /** The watch advertises its name: the scans running now (whose filters it matches) and later ones see it. */
    public void advertise() {
        byte[] name = device.getName().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] data = new byte[name.length + 2]; // one AD structure: length, type 0x09 (complete local name), name
        data[0] = (byte) (name.length + 1);
        data[1] = 0x09;
        System.arraycopy(name, 0, data, 2, name.length);
        android.bluetooth.le.ScanResult r = new android.bluetooth.le.ScanResult(device,
                android.bluetooth.le.ScanRecord.parseFromBytes(data), -50, System.nanoTime());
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

    /** The daily sport targets the watch keeps: steps, distance (m), calories. */
    public final int[] sportTargets = new int[3];

    /** Sport targets: the query 34/0x36 answers the three as ints LE; the setting 34/0x38 stores its three and answers [1]. */
    public FakeWatch sportTargets(int step, int distance, int calories) {
        sportTargets[0] = step;
        sportTargets[1] = distance;
        sportTargets[2] = calories;
        answers.put(0x22 << 8 | 0x36, req -> {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            for (int v : sportTargets) {
                b.putInt(v);
            }
            return reply(0x22, 0x36, b.array());
        });
        answers.put(0x22 << 8 | 0x38, req -> {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(req.payload).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < 3; i++) {
                sportTargets[i] = b.getInt();
            }
            return reply(0x22, 0x38, new byte[]{1});
        });
        return this;
    }

    /** Today's sport so far: asked to report measure 2 (35/0x17 [2]), the watch reports 35/0x1A [steps, calories, distance] LE. */
    public FakeWatch sportToday(int steps, int calories, int distance) {
        answers.put(0x23 << 8 | 0x17, req -> {
            if (req.payload == null || req.payload.length < 1 || req.payload[0] != 2) {
                return reply(0x23, 0x18, new byte[]{req.payload == null || req.payload.length < 1 ? 0 : req.payload[0], 0});
            }
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.putInt(steps).putInt(calories).putInt(distance);
            return reply(0x23, 0x1A, b.array());
        });
        return this;
    }

    // ---- settings, alarms, watch faces, firmware (the watch keeps its own state) ----

    /** The setting, alarm and file packs the watch took, in order (type 0x22 commands and file frames). */
    public final java.util.concurrent.BlockingQueue<YFWatchDataPack> taken = new java.util.concurrent.LinkedBlockingQueue<>();

    /** A setting command 0x22/id: kept in {@link #taken}, answered [result] (1 accepted, else refused). */
    public FakeWatch command(int id, int result) {
        answers.put(0x22 << 8 | id, req -> {
            taken.add(req);
            return reply(0x22, id, new byte[]{(byte) result});
        });
        return this;
    }

    /** The alarms on the watch: 6-byte entries (hour, minute, repeat, days, snooze, on 2/off 1) and their names. */
    public final java.util.List<byte[]> alarms = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<String> alarmNames = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Alarm answers from {@link #alarms}: the all-settings query asking for alarms (bit 3) gets
     * [bitmap, count, entries]; other queries go to the answer set before. Names 35/71 [index] get
     * [index, byte length, UTF-16LE name] padded to 42 bytes. Add 0x22/0x16 (entry) and 0x22/0x48
     * (entry, name length, name) replace the alarm at the same hour and minute (an edit resends the
     * alarm), else append while fewer than 5; delete 0x22/0x18 [index] removes it.
     */
    public FakeWatch alarmList(int result) {
        Function<YFWatchDataPack, YFWatchDataPack> other = answers.get(0x23 << 8 | 0x3B);
        answers.put(0x23 << 8 | 0x3B, req -> {
            if (req.payload == null || req.payload.length < 4 || (req.payload[0] & 0x08) == 0) {
                return other == null ? null : other.apply(req);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{0x08, 0, 0, 0, (byte) alarms.size()}, 0, 5);
            for (byte[] a : alarms) {
                out.write(a, 0, 6);
            }
            return reply(0x23, 0x3B, out.toByteArray());
        });
        answers.put(0x23 << 8 | 71, req -> {
            int i = req.payload[0] & 0xFF;
            byte[] p = new byte[42];
            p[0] = (byte) i;
            byte[] name = i < alarmNames.size() ? alarmNames.get(i).getBytes(java.nio.charset.StandardCharsets.UTF_16LE) : new byte[0];
            p[1] = (byte) name.length;
            System.arraycopy(name, 0, p, 2, Math.min(40, name.length));
            return reply(0x23, 71, p);
        });
        Function<YFWatchDataPack, YFWatchDataPack> add = req -> {
            taken.add(req);
            int at = 0; // the alarm held at the same hour and minute, else the end
            while (at < alarms.size() && (alarms.get(at)[0] != req.payload[0] || alarms.get(at)[1] != req.payload[1])) {
                at++;
            }
            boolean ok = result == 1 && (at < alarms.size() || alarms.size() < 5);
            if (ok) {
                int n = req.id == 0x48 ? req.payload[6] & 0xFF : 0;
                String name = new String(req.payload, 7 > req.payload.length ? 0 : 7, Math.min(n, 40), java.nio.charset.StandardCharsets.UTF_16LE);
                if (at < alarms.size()) {
                    alarms.remove(at);
                    alarmNames.remove(at);
                }
                alarms.add(at, java.util.Arrays.copyOf(req.payload, 6));
                alarmNames.add(at, name);
            }
            return reply(0x22, req.id, new byte[]{(byte) (ok ? 1 : 2)});
        };
        answers.put(0x22 << 8 | 0x16, add);
        answers.put(0x22 << 8 | 0x48, add);
        answers.put(0x22 << 8 | 0x18, req -> {
            taken.add(req);
            int i = req.payload[0] & 0xFF;
            boolean ok = result == 1 && i < alarms.size();
            if (ok) {
                alarms.remove(i);
                alarmNames.remove(i);
            }
            return reply(0x22, 0x18, new byte[]{(byte) (ok ? 1 : 2)});
        });
        return this;
    }

    /** The watch faces on the watch (ids) and the one shown. */
    public final java.util.List<Long> dials = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile long shownDial;
    /** The watch-face file as the watch received it (the frames' data in order). */
    public final ByteArrayOutputStream dialFile = new ByteArrayOutputStream();
    /** What the watch reports once a face's file has come whole: 1 installed, else its error code. */
    public volatile int dialInstallResult = 1;

    /**
     * Watch-face answers (type 0x21): list 22 (6-byte records [status, id u32LE, index]), shown 32
     * (id u32LE), free slots 30 ([slots less the faces held]), payload length 0x28 (LE16), delete 28 and set shown 34
     * (payload the id u32LE) and the file frames 26 ([id u32LE][index LE32][data], answered
     * [id u32LE, result]); a frame shorter than the first ends the file: the watch reports
     * 0x21/0x26 [{@link #dialInstallResult}] and keeps the face when that is 1.
     */
    public FakeWatch dialStore(int slots, int payloadLength, int result) {
        answers.put(0x21 << 8 | 22, req -> {
            byte[] p = new byte[dials.size() * 6];
            for (int i = 0; i < dials.size(); i++) {
                long id = dials.get(i);
                p[i * 6] = 1;
                for (int b = 0; b < 4; b++) {
                    p[i * 6 + 1 + b] = (byte) (id >> (8 * b));
                }
                p[i * 6 + 5] = (byte) i;
            }
            return reply(0x21, 22, p);
        });
        answers.put(0x21 << 8 | 32, req -> reply(0x21, 32, le32(shownDial)));
        answers.put(0x21 << 8 | 30, req -> reply(0x21, 30, new byte[]{(byte) (slots - dials.size())}));
        answers.put(0x21 << 8 | 0x28, req -> reply(0x21, 0x28, new byte[]{(byte) payloadLength, (byte) (payloadLength >> 8)}));
        answers.put(0x21 << 8 | 28, req -> {
            taken.add(req);
            long id = u32(req.payload, 0);
            boolean ok = result == 1 && dials.remove(id);
            byte[] p = java.util.Arrays.copyOf(le32(id), 5);
            p[4] = (byte) (ok ? 1 : 2);
            return reply(0x21, 28, p);
        });
        answers.put(0x21 << 8 | 34, req -> {
            taken.add(req);
            long id = u32(req.payload, 0);
            boolean ok = result == 1 && dials.contains(id);
            if (ok) {
                shownDial = id;
            }
            return reply(0x21, 34, new byte[]{(byte) (ok ? 1 : 2)});
        });
        int[] first = {-1};
        answers.put(0x21 << 8 | 26, req -> {
            taken.add(req);
            long id = u32(req.payload, 0);
            int len = req.payload.length - 8;
            if (result == 1) {
                if (u32(req.payload, 4) == 0) {
                    dialFile.reset();
                    first[0] = len;
                }
                dialFile.write(req.payload, 8, len);
            }
            byte[] p = java.util.Arrays.copyOf(le32(id), 5);
            p[4] = (byte) result;
            YFWatchDataPack ack = reply(0x21, 26, p);
            ack.num = req.num;
            if (result == 1 && len < first[0]) {
                int installed = dialInstallResult;
                if (installed == 1) {
                    dials.add(id);
                }
                radio.submit(() -> send(reply(0x21, 0x26, new byte[]{(byte) installed})));
            }
            return ack;
        });
        return this;
    }

    /** The firmware files as the watch received them, by data type (header then body). */
    public final Map<Integer, ByteArrayOutputStream> firmware = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Firmware answers (type 0x21): the header 0x10 ([type, result]), the frames 0x12 ([type,
     * frame LE32, data], answered [type, 1] with the frame's number) and the payload length 0x28.
     */
    public FakeWatch firmwareStore(int payloadLength, int result) {
        answers.put(0x21 << 8 | 0x28, req -> reply(0x21, 0x28, new byte[]{(byte) payloadLength, (byte) (payloadLength >> 8)}));
        answers.put(0x21 << 8 | 0x10, req -> {
            taken.add(req);
            if (result == 1) {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(req.payload, 0, req.payload.length);
                firmware.put((int) req.payload[0], f);
            }
            return reply(0x21, 0x10, new byte[]{req.payload[0], (byte) result});
        });
        answers.put(0x21 << 8 | 0x12, req -> {
            ByteArrayOutputStream f = firmware.get((int) req.payload[0]);
            if (f != null) {
                f.write(req.payload, 5, req.payload.length - 5);
            }
            YFWatchDataPack ack = reply(0x21, 0x12, new byte[]{req.payload[0], 1});
            ack.num = req.num;
            return ack;
        });
        return this;
    }

    private static byte[] le32(long v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static long u32(byte[] b, int at) {
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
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
     * Connects the watch, paired, through the app (App.watchVM.connectBLE(mac, name)) and runs the main looper until the
     * app has handled "connected" and the watch's settings (answered with allSettingsPayload).
     */
    public void connectThroughApp(byte[] allSettingsPayload) throws InterruptedException {
        app.watch.dispatch.BluetoothHelper2.instance =
                new app.watch.dispatch.BluetoothHelper2(org.robolectric.RuntimeEnvironment.getApplication());
        answers.put(0x21 << 8 | 0x2C, req -> reply(0x21, 0x2C, new byte[]{1, 0, 0, 1, 0, 0}));
        allSettings(allSettingsPayload);
        paired();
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
     * the app has handled it and the link is closed (its late "disconnected" would reach the next
     * link), then closes the watch. The app's query chains (threads named "DialCallbackHost") that
     * still run are interrupted, so none runs on into the next test, as none would outlive the app's
     * process.
     */
    public void disconnectThroughApp() throws InterruptedException {
        cn.calvomex.watchmvm.device.YFWatchViewModel vm = cn.calvomex.www.aodwatch.App.watchVM;
        vm.removeConnectedDevice();
        for (int i = 0; i < 250; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Integer status = vm.leConnectorStatus.getValue();
            if (vm.getCurtDev() == null && status != null && status == 2
                    && app.watch.dispatch.BluetoothHelper2.getInstance().connections.isEmpty()) {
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
