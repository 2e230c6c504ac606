package com.dalberix.www.yfbluetoothsdk.data.base;

import app.util.TextSizeUtil;

/**
 * A framed watch packet. Its byte encoding and decoding are done natively, using the header and
 * end markers and a crc16.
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
     * Only the full constructor or the native code sets this field. The default constructor leaves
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

    private static native YFWatchDataPack nativeBuildFromBytes(byte[] bytes);

    public static YFWatchDataPack buildFromBytes(byte[] bytes) {
        return nativeBuildFromBytes(bytes);
    }
    private native byte[] nativeGetBytes();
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
