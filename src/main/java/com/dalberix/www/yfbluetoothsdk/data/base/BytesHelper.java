/*
 * Static helpers for little-endian integer reads and writes, hex or decimal dumps, UTF-16LE text,
 * CRC-32 over a whole array and splitting an array into bounded chunks. The methods share no state
 * and are independent of one another. None checks bounds, so an index past the array end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dalberix.www.yfbluetoothsdk.data.base;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

public class BytesHelper {
    /**
     * Java replacement of the native CRC-32 (the zip polynomial) over bytes begin to end-1.
     */
    private static int crc32(byte[] bytes, int begin, int end) {
        CRC32 crc = new CRC32();
        crc.update(bytes, begin, end - begin);
        // getValue lies in 0 to 2^32-1, and the cast keeps its low 32 bits, so a CRC with the top
        // bit set comes back negative.
        return (int) crc.getValue();
    }
    public static String formatBytes(byte[] bytes, int begin, int size, boolean decimal) {
        StringBuilder sb = new StringBuilder();
        // Reads bytes begin to begin+size-1 with no separators, so {0x01, 0xFF} gives "1255" in
        // decimal and "01FF" in hex.
        for (int i = begin; i < begin + size; ++i) {
            if (decimal) {
                sb.append(bytes[i] & 0xFF);
            } else {
                // Formatter adds 256 to a negative Byte for %X, so -1 prints as "FF", not a
                // sign-extended value.
                sb.append(String.format("%02X", bytes[i]));
            }
        }
        return sb.toString();
    }
    // The high byte is taken signed, so the result is sign-extended
    public static int readShortLE(byte[] bytes, int begin) {
        return (bytes[begin] & 0xFF) + (bytes[begin + 1] << 8);
    }
    public static int readIntLE(byte[] bytes, int begin) {
        // Every byte is masked, so the sign of the int comes from bit 31 alone: FF FF FF FF gives
        // -1.
        return (bytes[begin] & 0xFF) + ((bytes[begin + 1] & 0xFF) << 8) + ((bytes[begin + 2] & 0xFF) << 16) + ((bytes[begin + 3] & 0xFF) << 24);
    }
    public static long readUint32LE(byte[] bytes, int begin) {
        // The long masks keep the value unsigned: FF FF FF FF gives 4294967295.
        return (bytes[begin] & 0xFFL) + ((bytes[begin + 1] & 0xFFL) << 8) + ((bytes[begin + 2] & 0xFFL) << 16) + ((bytes[begin + 3] & 0xFFL) << 24);
    }
    public static byte[] shortToBytesLE(int num) {
        // Only the low 16 bits are written: 0x1234 gives {0x34, 0x12}.
        return new byte[]{
                (byte) (num & 0xFF),
                (byte) (num >>> 8 & 0xFF)
        };
    }
    public static byte[] intToBytesLE(int num) {
        return new byte[]{
                (byte) (num & 0xFF),
                (byte) (num >>> 8 & 0xFF),
                (byte) (num >>> 16 & 0xFF),
                (byte) (num >>> 24 & 0xFF)
        };
    }
    public static byte[] longToBytesLE(long num) {
        return new byte[]{
                (byte) (num & 0xFF),
                (byte) (num >>> 8 & 0xFF),
                (byte) (num >>> 16 & 0xFF),
                (byte) (num >>> 24 & 0xFF)
        };
    }
    public static byte[] toUtf16LeBytes(String value) {
        // Null and empty input both return null rather than an empty array; "Hi" gives 4 bytes.
        if (value != null && !value.isEmpty()) {
            return value.getBytes(StandardCharsets.UTF_16LE);
        }
        return null;
    }
    public static int computeCrc32(byte[] bytes) {
        return crc32(bytes, 0, bytes.length);
    }
    public static byte[][] splitIntoChunks(byte[] bytes, int maxChunkSize) {
        int requiredCount;
        // Example: 10 bytes with max 4 gives 10 % 4 = 2, so 3 chunks. An empty input always falls
        // into this branch and gives one empty chunk.
        if (maxChunkSize >= bytes.length) {
            requiredCount = 1;
        } else if (bytes.length % maxChunkSize == 0) {
            requiredCount = bytes.length / maxChunkSize;
        } else {
            requiredCount = bytes.length / maxChunkSize + 1;
        }
        byte[][] result = new byte[requiredCount][];
        if (requiredCount == 1) {
            // Even a single chunk is a fresh copy, so the caller never gets the input array back.
            result[0] = Arrays.copyOf(bytes, bytes.length);
            return result;
        }
        for (int i = 0; i < requiredCount; ++i) {
            int chunkSize;
            if ((i + 1) * maxChunkSize < bytes.length) {
                chunkSize = maxChunkSize;
            } else {
                // The last chunk takes the remainder: for 10 bytes with max 4, i = 2 gives 10 - 8
                // = 2.
                chunkSize = bytes.length - i * maxChunkSize;
            }
            byte[] newBytes = new byte[chunkSize];
            result[i] = newBytes;
            System.arraycopy(bytes, i * maxChunkSize, newBytes, 0, chunkSize);
        }
        return result;
    }
}
