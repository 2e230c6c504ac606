package cn.calvomex.www.aodwatch.device.set;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import carkeybox.GeneratorBoxStandIn;
import cn.calvomex.www.aodwatch.App;
import fakewatch.FakeWatch;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The box stand-in (stubs/carkeybox) behind Robolectric's Bluetooth: it is found by discovery and
 * offers the GATT service BluetoothHelper looks for; frames written to its transparent or control
 * characteristic go to the stand-in, its replies come back as notifications.
 */
final class KeyBoxRadio {
    /**
     * Every UUID of the box is an eight-hex-digit prefix followed by this shared suffix.
     */
    private static final String BASE = "-449c-449b-9fe5-6259dc3fcbed";
    final GeneratorBoxStandIn box = new GeneratorBoxStandIn();
    final BluetoothDevice device;
    /**
     * One thread, so written chunks are handled in the order they arrive and frames assemble
     * correctly.
     */
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    KeyBoxRadio(String address, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The GATT service is built only when the app connects to this device.
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        box.setBluExchangerListener(this::notifyApp);
    }

    /** The phone's discovery finds the box. */
    void discovered() {
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50);
        App.context.sendBroadcast(found);
    }

    private BluetoothGattCharacteristic writable(String uuid) {
        return FakeWatch.writable(UUID.fromString(uuid + BASE),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, radio, this::onChunk);
    }

    private void onNewGattConnection(BluetoothGatt g) {
        gatt = g;
        BluetoothGattService main = new BluetoothGattService(UUID.fromString("461d5f70" + BASE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        main.addCharacteristic(writable("461d4501"));
        main.addCharacteristic(writable("461d4502"));
        notify = new BluetoothGattCharacteristic(UUID.fromString("461d4500" + BASE),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, written to switch
        // notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        main.addCharacteristic(notify);
        FakeWatch.serve(g, radio, notify, main);
    }

    /** Collects written chunks until a whole frame (AA 55 cmd ver lenHi lenLo payload) is there. */
    private void onChunk(byte[] chunk) {
        inbox.write(chunk, 0, chunk.length);
        byte[] buf = inbox.toByteArray();
        // Waits for the six header bytes that hold the length.
        if (buf.length < 6) {
            return;
        }
        // The payload length is big-endian in bytes 4 and 5, plus the header. For example, lenHi
        // 0x01 and lenLo 0x02 give 258 + 6 = 264 bytes.
        int len = ((buf[4] & 0xff) << 8 | (buf[5] & 0xff)) + 6;
        if (buf.length < len) {
            return;
        }
        // The inbox is emptied whole, so a write must not carry the start of the next frame.
        inbox.reset();
        box.sendData(Arrays.copyOf(buf, len));
    }

    private void notifyApp(byte[] frame) {
        // A reply reaches the app by calling its GATT callback directly, with notify holding the
        // frame.
        notify.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
    }

    void close() {
        radio.shutdownNow();
    }
}
