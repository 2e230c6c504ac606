/*
 * Builds a MusicInfo snapshot from the first active media session and pushes it to the connected
 * watch as an 88-byte command. On each change notice it re-reads the session through the owner's
 * MusicSessionMonitor. It then compares the snapshot with the one kept in the owner's deviceState
 * and stops early when nothing relevant differs. When the snapshot differs, deviceState is
 * replaced, the current music volume is handed to the owner, and the packet is built and sent
 * through WatchMsgSender.
 */
package app.media;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import cn.calvomex.www.aodwatch.App;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import java.util.List;
import java.util.Objects;

import af.WatchMsgSender;
import device.DeviceInfo;
import music.MusicInfo;

/**
 * Keeps no state of its own; the last accepted snapshot lives in the owner's deviceState, so
 * comparisons carry over between calls.
 */
public final class MusicInfoUpdater implements MusicSessionMonitor.Listener {
    public final MusicMonitorOwner owner;

    public MusicInfoUpdater(MusicMonitorOwner musicMonitorOwner) {
        this.owner = musicMonitorOwner;
    }

    /**
     * Rebuilds the snapshot from scratch on every notice, so repeated notices with unchanged data
     * send nothing.
     */
    public final void onSessionsChanged() {
        MusicSessionMonitor serviceIntent = this.owner.getServiceIntent();

        MediaSessionManager sessionManager = serviceIntent.sessionManager;
        MediaController mediaController = null;
        MusicInfo musicInfo = null;
        if (sessionManager != null) {
            List<MediaController> activeSessions = null;
            // getActiveSessions can throw, for example a SecurityException when the notification
            // listener component is not enabled; the error is printed and the method carries on as
            // if no session were active.
            try {
                activeSessions = sessionManager.getActiveSessions(serviceIntent.listenerComponent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(activeSessions != null && activeSessions.size() >= 1){
                // Only the first controller in the list is read; any other active sessions are
                // ignored.
                mediaController = activeSessions.get(0);
                musicInfo = null;
                if (mediaController != null) {
                    musicInfo = new MusicInfo();

                    PlaybackState playbackState = mediaController.getPlaybackState();
                    if (playbackState != null) {
                        // 3 is PlaybackState.STATE_PLAYING, so only playing maps to 1; paused,
                        // buffering and stopped all become 0.
                        musicInfo.playState = playbackState.getState() == 3 ? 1 : 0;
                        // Speed is sent as a percentage (1.0f gives 100, 1.5f gives 150), and
                        // position is cut to whole seconds (125400 ms gives 125).
                        musicInfo.speed = (int) (playbackState.getPlaybackSpeed() * 100);
                        musicInfo.position = (int) (playbackState.getPosition() / 1000L);
                    } else {
                        // Without a playback state, the track is reported as stopped at normal
                        // speed from the start.
                        musicInfo.playState = 0;
                        musicInfo.speed = 100;
                        musicInfo.position = 0;
                    }

                    MediaMetadata metadata = mediaController.getMetadata();
                    if (metadata != null) {
                        // An absent artist or title makes getText or getTitle return null, and
                        // toString then throws. Any one absent field therefore blanks all three
                        // values, including a duration already read.
                        try {
                            musicInfo.duration = (int) (metadata.getLong(MediaMetadata.METADATA_KEY_DURATION) / 1000L);
                            musicInfo.artist = metadata.getText(MediaMetadata.METADATA_KEY_ARTIST).toString();
                            musicInfo.title = metadata.getDescription().getTitle().toString();
                        } catch (Exception e) {
                            musicInfo.duration = 0;
                            musicInfo.artist = "";
                            musicInfo.title = "";
                        }
                    } else {
                        musicInfo.duration = 0;
                        musicInfo.artist = "";
                        musicInfo.title = "";
                    }
                }
            }
        }
        // Fall back to the stopped-music info when no session is active
        musicInfo = musicInfo != null ? musicInfo : this.owner.stateHolder.getValue();

        // A stopped track with the same title counts as unchanged; otherwise any
        // difference in title, artist, state, speed or a position jump over 10s does
        boolean changed = true;
        // Holds the last snapshot that passed this check, whether or not it reached a watch.
        MusicInfo previous = this.owner.deviceState;
        if (previous != null) {
            if (Objects.equals(musicInfo.title, previous.title) &&
                    musicInfo.playState == previous.playState &&
                    previous.playState == 0) {
                changed = false;
            } else {
                // With title, artist, state and speed equal, a position moving from 100 to 110
                // counts as unchanged, but 100 to 111 counts as changed.
                if(Objects.equals(musicInfo.title, previous.title) &&
                        Objects.equals(musicInfo.artist, previous.artist) &&
                        musicInfo.playState == previous.playState &&
                        Math.abs(musicInfo.position - previous.position) <= 10 &&
                        musicInfo.speed==previous.speed){
                    changed = false;
                }
            }
        }
        if(changed){
            // Stored before the device check, so a later call with the same data returns early
            // even if no watch was connected this time.
            this.owner.deviceState = musicInfo;
        }else {
            return;
        }
        DeviceInfo curtDev = App.watchVM.getCurtDev();
        if (curtDev != null) {
            // The current volume percentage is handed to the owner on each send, alongside the
            // track packet.
            int volumePercent = this.owner.getServiceIntent().getVolumePercent();
            this.owner.setDeviceVolume(volumePercent);
            WatchMsgSender sender = WatchMsgSender.getInstance();
            // 88-byte packet: state, speed, position, duration, 40-byte title, 40-byte artist
            byte[] bArr = new byte[88];
            bArr[0] = (byte) musicInfo.playState;
            byte[] speedBytes = BytesHelper.intToBytesLE(musicInfo.speed);
            // Only the first two bytes of each intToBytesLE result are copied, giving speed,
            // position and duration two-byte slots at offsets 1, 3 and 5.
            System.arraycopy(speedBytes, 0, bArr, 1, 2);
            byte[] positionBytes = BytesHelper.intToBytesLE(musicInfo.position);
            System.arraycopy(positionBytes, 0, bArr, 3, 2);
            byte[] durationBytes = BytesHelper.intToBytesLE(musicInfo.duration);
            System.arraycopy(durationBytes, 0, bArr, 5, 2);
            // Text fields start at 8 (title) and 48 (artist); unused text bytes stay zero because
            // a new Java array is zero-filled.
            bArr[7] = (byte) 0;
            String title = musicInfo.title;
            int titleLength = title == null ? 0 : title.length();
            byte[] ellipsis = BytesHelper.toUtf16LeBytes("...");
            int length = ellipsis.length;
            if (titleLength != 0) {
                // UTF-16LE takes two bytes per character here, so 20 characters fill the 40-byte
                // field exactly. A longer title keeps 17 characters (34 bytes), and the 6-byte
                // ellipsis fills bytes 42 to 47.
                if (titleLength > 20) {
                    byte[] titleBytes = BytesHelper.toUtf16LeBytes(musicInfo.title.substring(0, 17));
                    int copyLength = 40 - length;
                    System.arraycopy(titleBytes, 0, bArr, 8, copyLength);
                    System.arraycopy(ellipsis, 0, bArr, copyLength + 8, length);
                } else {
                    byte[] titleBytes = BytesHelper.toUtf16LeBytes(musicInfo.title);
                    System.arraycopy(titleBytes, 0, bArr, 8, titleBytes.length);
                }
            }
            String artist = musicInfo.artist;
            int artistLength = artist == null ? 0 : artist.length();
            if (artistLength != 0) {
                // Same truncation as the title, placed in bytes 48 to 87.
                if (artistLength > 20) {
                    byte[] artistBytes = BytesHelper.toUtf16LeBytes(musicInfo.artist.substring(0, 17));
                    int copyLength = 40 - length;
                    System.arraycopy(artistBytes, 0, bArr, 48, copyLength);
                    System.arraycopy(ellipsis, 0, bArr, copyLength + 48, length);
                } else {
                    byte[] artistBytes = BytesHelper.toUtf16LeBytes(musicInfo.artist);
                    System.arraycopy(artistBytes, 0, bArr, 48, artistBytes.length);
                }
            }
            // Sent with command byte 48 to the device returned by getCurtDev.
            sender.sendCommand(curtDev, (byte) 48, bArr, null, false);
        }
    }
}
