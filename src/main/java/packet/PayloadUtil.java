package packet;

/** Bounds checks the reply parsers make before they read a payload. */
public final class PayloadUtil {
    private PayloadUtil() {
    }

    /** Whether the payload is missing or holds fewer than length bytes. */
    public static boolean isTooShort(byte[] payload, int length) {
        // A null payload counts as too short, so callers need no separate null check.
        return payload == null || payload.length < length;
    }

    /** Whether the length bytes from offset on lie outside the payload. */
    public static boolean isOutOfRange(byte[] payload, int offset, int length) {
        // Negative offset or length counts as out of range; offset 4 with length 2 needs at least
        // 6 bytes.
        return payload == null || offset < 0 || length < 0 || offset + length > payload.length;
    }
}
