// Stand-in for the Alipay security SDK's text codec, as app/util3/CodecUtils (its copied digest helpers) calls it.
// decode() is the SDK's table of hidden strings: those are not decoded here, so the helpers that need it
// (digestString, fileDigest, digestBytes) fail as with a missing algorithm, which they already handle.
package app.support;

import java.nio.charset.StandardCharsets;

public final class TextCodec {
    public static final String[] table = new String[0];

    private TextCodec() {
    }

    public static String decode(String hidden) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String encode(byte[] data) {
        throw new UnsupportedOperationException("the SDK's text encoding is not supplied");
    }
}
