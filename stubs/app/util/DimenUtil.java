// Stand-in for the Alipay security SDK's string helper (its isEmpty), as its copied code in app/util3/CodecUtils and
// app/util/AppUtilKt calls it under this name.
package app.util;

public final class DimenUtil {
    private DimenUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
