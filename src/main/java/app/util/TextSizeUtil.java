package app.util;

/**
 * Hex text of watch frames and payloads for the link's log lines, in the "[0x89,0x56,...]" form
 * the connection uses for long frames.
 */
public class TextSizeUtil {
    /**
     * The whole array, with its length: "[0x01,0x2A](2)".
     */
    public static String describe(byte[] bytes) {
        // Null counts as length 0, so describe(null) gives "null(0)".
        return bytesToString(bytes) + "(" + (bytes == null ? 0 : bytes.length) + ")";
    }

    /**
     * "null" for null, "[]" for an empty array, else "[0x01,0x2A]".
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // A negative Byte is formatted as unsigned, so (byte) -1 prints as 0xFF. The result is
            // always two digits.
            sb.append(String.format("0x%02X", bytes[i]));
        }
        return sb.append("]").toString();
    }
}
