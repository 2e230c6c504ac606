// Stand-in for the AMap SDK's string codec, which the digest helpers copied into app/util/AppUtils call (no app job
// calls those). decode() is the SDK's table of hidden strings: those are not decoded here, so it fails.
package app.collect;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
    public static final String[] table = new String[0];

    private StringCodec() {
    }

    public static String decode(String hidden) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
