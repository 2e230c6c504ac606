// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

import java.util.List;

import metadata.MetadataEntries;
import video.VideoDimensions;

public class PlayerEvents {
    public interface Listener {
        void onMediaInfoChanged(MediaInfo mediaInfo);

        void onDeviceChanged(DeviceDescriptor descriptor);

        void onMetadataReceived(MetadataEntries entries);

        void onListChanged(List items);

        void onVideoChanged(VideoDimensions dimensions);
    }
}
