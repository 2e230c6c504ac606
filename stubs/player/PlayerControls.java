// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package player;

import playerutil.FlagBits;

public final class PlayerControls {
    public static class CommandSet implements BundleItem {
        public static final CommandSet EMPTY = new CommandSet();

        private CommandSet() {
        }

        public CommandSet(FlagBits flags, Object unused) {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }
    }
}
