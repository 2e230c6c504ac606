// Stand-in for the Alipay security SDK's preference cipher, as app/util3/CodecUtils.putPref calls it. The SDK's key
// is one of its hidden strings, which are not decoded here, so getKey() fails and putPref stores nothing (it
// already swallows any failure).
package app.crypto;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String getKey() {
        throw new UnsupportedOperationException("the SDK's hidden key is not decoded");
    }

    public static String encode(String key, String value) {
        throw new UnsupportedOperationException("the SDK's hidden key is not decoded");
    }
}
