// Stand-in for ExoPlayer's Util under its shrunk name: the locale-independent String.format (n) that
// app/util3/CodecUtils.buildUri calls.
package p9;

import java.util.Locale;

public final class c0_2 {
    private c0_2() {
    }

    public static String n(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
