package carkeybox;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;
import com.example.kydzremotegenerator.entity.BlueExchanger;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for the key-generator box, a device: it is not the box's firmware. It sits where the
 * app's BluetoothDataExchangerImp would, speaks the frame protocol of RemoteGeneratorManager
 * ({@code AA 55 cmd ver lenHi lenLo payload}, replies {@code cmd|0x80} with a status byte first)
 * and keeps the state of one blank card in memory: what generation wrote, the key functions,
 * field strength and the PKE/IMMO switches. It answers at once, on the sender's thread.
 */
public class GeneratorBoxStandIn extends BlueExchanger {

    static final float FACTORY_SIGNAL_STRENGTH = 10.0f;
    static final int BOARD_ID = 101;

    /** Switched off, the box takes frames and answers nothing. */
    public volatile boolean poweredOn = true;

    /** What the last generation wrote, by memory area; the remote once it finished. */
    public final Map<Integer, ByteArrayOutputStream> memory = new TreeMap<>();
    public String generatingRemote;
    public String programmedRemote;

    public float signalStrength = FACTORY_SIGNAL_STRENGTH;
    public byte pkeState = 7;
    public byte immoState = 0;
    /** One key function (KYConfigurableKeyValue bit) per key port of board 101. */
    public byte[] keyValues = {1, 2, 4};

    private BlueDataExchangerListener listener;

    @Override
    public void setBluExchangerListener(BlueDataExchangerListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendData(byte[] data) {
        receive(data);
    }

    @Override
    public void sendSpecialControlCommand(byte[] data) {
        receive(data);
    }

    private synchronized void receive(byte[] frame) {
        if (!poweredOn || frame.length < 6 || frame[0] != (byte) 0xAA || frame[1] != 0x55) {
            return;
        }
        int len = ((frame[4] & 0xff) << 8) | (frame[5] & 0xff);
        if (frame.length != len + 6) {
            return;
        }
        byte cmd = frame[2];
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int status = handle(cmd, ByteBuffer.wrap(frame, 6, len).slice(), data);
        byte[] d = data.toByteArray();
        byte[] f = new byte[d.length + 7];
        f[0] = (byte) 0xAA;
        f[1] = 0x55;
        f[2] = (byte) (cmd | 0x80);
        f[3] = frame[3];
        f[4] = (byte) ((d.length + 1) >> 8);
        f[5] = (byte) (d.length + 1);
        f[6] = (byte) status;
        System.arraycopy(d, 0, f, 7, d.length);
        if (listener != null) {
            listener.onDataReceiver(f);
        }
    }

    /** Writes the reply data to out and returns the status: 0 done, else the reason it was refused. */
    private int handle(byte cmd, ByteBuffer in, ByteArrayOutputStream out) {
        switch (cmd) {
            case 0x01: // basic info
                strings(out, "KYDZ02-B1.3", "B2.0", "3", "PKE-1.2", "H", "IMMO-1.0", "KY-CARD-0001", "433");
                return 0;
            case 0x02: { // config info
                StringBuilder keyMap = new StringBuilder();
                for (byte v : keyValues) {
                    keyMap.append(String.format("%02X", v));
                }
                strings(out, String.valueOf(BOARD_ID), keyMap.toString(), "Q12", "3", "0A1B2C3D", "SN20211224001");
                return 0;
            }
            case 0x10: // generation start: the remote code
                generatingRemote = new String(rest(in), StandardCharsets.UTF_8);
                programmedRemote = null;
                memory.clear();
                return generatingRemote.isEmpty() ? 1 : 0;
            case 0x11: { // generation write: area, offset, data; written in order
                if (generatingRemote == null || in.remaining() < 4) {
                    return 1;
                }
                int area = in.get();
                int offset = in.getShort() & 0xffff;
                ByteArrayOutputStream mem = memory.computeIfAbsent(area, a -> new ByteArrayOutputStream());
                if (offset != mem.size()) {
                    return 2;
                }
                byte[] chunk = rest(in);
                mem.write(chunk, 0, chunk.length);
                return 0;
            }
            case 0x12: // generation finish
                if (generatingRemote == null || memory.isEmpty()) {
                    return 1;
                }
                programmedRemote = generatingRemote;
                generatingRemote = null;
                return 0;
            case 0x20: // field strength read
                out.write(ByteBuffer.allocate(4).putFloat(signalStrength).array(), 0, 4);
                return 0;
            case 0x21: // field strength write
                if (in.remaining() != 4) {
                    return 1;
                }
                signalStrength = in.getFloat();
                out.write(ByteBuffer.allocate(4).putFloat(signalStrength).array(), 0, 4);
                return 0;
            case 0x22: // field strength back to the factory value
                signalStrength = FACTORY_SIGNAL_STRENGTH;
                out.write(ByteBuffer.allocate(4).putFloat(signalStrength).array(), 0, 4);
                return 0;
            case 0x30: { // PKE (target 2) / IMMO (target 3): option read, off or on
                byte target = in.get();
                byte option = in.get();
                if (target == 2 && (option == -1 || option == 0 || option == 7)) {
                    if (option != -1) {
                        pkeState = option;
                    }
                    out.write(pkeState);
                    return 0;
                }
                if (target == 3 && option >= 0 && option <= 2) {
                    if (option != 0) {
                        immoState = (byte) (option == 2 ? 1 : 0);
                    }
                    out.write(immoState);
                    return 0;
                }
                return 3;
            }
            case 0x31: { // virtual key press: a key the card has
                byte code = in.get();
                byte action = in.get();
                for (byte v : keyValues) {
                    if (v != 0 && v == code) {
                        out.write(code);
                        out.write(action);
                        return 0;
                    }
                }
                return 4;
            }
            case 0x40: // key functions read: board id, count, one byte per port
                out.write(BOARD_ID >> 8);
                out.write(BOARD_ID);
                out.write(keyValues.length);
                out.write(keyValues, 0, keyValues.length);
                return 0;
            case 0x41: { // key functions write: count, one byte per port
                int n = in.get() & 0xff;
                if (n != keyValues.length || in.remaining() != n) {
                    return 1;
                }
                in.get(keyValues);
                return 0;
            }
            default:
                return 0x7f;
        }
    }

    private static byte[] rest(ByteBuffer in) {
        byte[] b = new byte[in.remaining()];
        in.get(b);
        return b;
    }

    private static void strings(ByteArrayOutputStream out, String... values) {
        for (String v : values) {
            byte[] b = v.getBytes(StandardCharsets.UTF_8);
            out.write(b.length);
            out.write(b, 0, b.length);
        }
    }
}
