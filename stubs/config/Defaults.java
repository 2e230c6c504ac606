// Stand-in for a library constant named by emoji/worker/EmojiTask and NamedThreadFactory (read only to load
// the class, as the shrunk library did with ExoPlayer's Util.SDK_INT).
package config;

import android.os.Build;

public final class Defaults {
    public static final int value = Build.VERSION.SDK_INT;
}
