package com.dalberix.www.yfbluetoothsdk.data.base;

import app.util.TextSizeUtil;

/**
 * A framed watch packet. Its byte encoding and decoding, done natively in the original library,
 * are written here in Java, using the header and end markers and a crc16.
 */
public class YFWatchDataPack {
    public static final int HEADER = 0x5689;
    public static final int END = 0x3AB5;
    public static final int LEN_MIN = 14;
    /**
     * This is the low byte of HEADER (0x89) as a signed byte, matching the little-endian order of
     * HEADER_0 then HEADER_1.
     */
    public static final int HEADER_0 = -119;
    public static final int HEADER_1 = 0x56;
    /**
     * This is the low byte of END (0xB5) as a signed byte.
     */
    public static final int END_0 = -75;
    public static final int END_1 = 0x3A;

    public final short header;
    public short len;
    public int num;
    public byte type;
    public byte id;
    public byte[] payload;
    /**
     * Only the full constructor or the codec (getBytes, buildFromBytes) sets this field. The default constructor leaves
     * it 0.
     */
    private short crc16;
    public final short end;

    public YFWatchDataPack() {
        this.header = HEADER;
        this.len = LEN_MIN;
        this.num = 1;
        this.end = END;
    }

    /**
     * Java replacement of the native decoder: checks header, length, end and crc16, or returns
     * null. Layout: 89 56 | len LE16 | num LE32 | type | id | payload | crc16 LE16 | B5 3A.
     */
    private static YFWatchDataPack nativeBuildFromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < LEN_MIN || bytes[0] != (byte) HEADER_0 || bytes[1] != HEADER_1
                || bytes[bytes.length - 2] != (byte) END_0 || bytes[bytes.length - 1] != END_1) {
            return null;
        }
        int len = BytesHelper.readShortLE(bytes, 2) & 0xFFFF;
        if (len != bytes.length) {
            return null;
        }
        short crc = (short) BytesHelper.readShortLE(bytes, len - 4);
        if (crc != crc16(bytes, 2, len - 4)) {
            return null;
        }
        byte[] payload = new byte[len - LEN_MIN];
        System.arraycopy(bytes, 10, payload, 0, payload.length);
        return new YFWatchDataPack((short) len, BytesHelper.readIntLE(bytes, 4), bytes[8], bytes[9], payload, crc);
    }

    /**
     * CRC-16/CCITT-FALSE (polynomial 0x1021, initial 0xFFFF) over bytes begin to end-1: the
     * frame's length, number, type, id and payload.
     */
    private static short crc16(byte[] bytes, int begin, int end) {
        int crc = 0xFFFF;
        for (int i = begin; i < end; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    public static YFWatchDataPack buildFromBytes(byte[] bytes) {
        return nativeBuildFromBytes(bytes);
    }
    /**
     * Java replacement of the native encoder. It sets len and crc16 from the payload.
     */
    private byte[] nativeGetBytes() {
        int size = payload == null ? 0 : payload.length;
        this.len = (short) (LEN_MIN + size);
        byte[] bytes = new byte[LEN_MIN + size];
        bytes[0] = (byte) HEADER_0;
        bytes[1] = HEADER_1;
        System.arraycopy(BytesHelper.shortToBytesLE(bytes.length), 0, bytes, 2, 2);
        System.arraycopy(BytesHelper.intToBytesLE(num), 0, bytes, 4, 4);
        bytes[8] = type;
        bytes[9] = id;
        if (size > 0) {
            System.arraycopy(payload, 0, bytes, 10, size);
        }
        this.crc16 = crc16(bytes, 2, bytes.length - 4);
        System.arraycopy(BytesHelper.shortToBytesLE(crc16), 0, bytes, bytes.length - 4, 2);
        bytes[bytes.length - 2] = (byte) END_0;
        bytes[bytes.length - 1] = END_1;
        return bytes;
    }
    public byte[] getBytes() {
        return nativeGetBytes();
    }

    @Override
    public String toString() {
        return "WatchDataPack{"
                + "header=" + String.format("0x%04X", header)
                + ", len=" + String.format("0x%04X", len)
                + ", num=" + String.format("0x%08X", num)
                + ", type=" + String.format("0x%02X", type)
                + ", id=" + String.format("0x%02X", id)
                + ", payload=" + TextSizeUtil.bytesToString(payload)
                + ", crc16=" + String.format("0x%04X", crc16)
                + ", end=" + String.format("0x%04X", end)
                + '}';
    }

    /**
     * The defaults are assigned first and then overwritten, so len and num always come from the
     * arguments.
     */
    public YFWatchDataPack(short len, int num, byte type, byte id, byte[] payload, short crc16) {
        this.header = HEADER;
        this.len = LEN_MIN;
        this.num = 1;
        this.end = END;
        this.len = len;
        this.num = num;
        this.type = type;
        this.id = id;
        this.payload = payload;
        this.crc16 = crc16;
    }
}
