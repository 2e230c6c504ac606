// Stand-in for the Alipay security SDK's Base64 codec, as app/util3/CodecUtils calls it; hands on to Android's Base64.
package app.util2;

import android.util.Base64;

public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
