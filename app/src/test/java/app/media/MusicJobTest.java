package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fakewatch.FakeWatch;

/** The watch's music keys work the phone's player; the phone's music and volume reach the watch. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    static final byte[] OK = {1};
    static final byte[] PUSHES_OFF = {0, 0x40, 0, 0, 0, 0};

    private FakeWatch watch;

    @After
    public void close() throws InterruptedException {
        if (watch != null) {
            watch.disconnectThroughApp();
        }
    }

    private void connect() throws InterruptedException {
        watch = new FakeWatch("AA:BB:CC:DD:EE:26", "AOD WATCH S1")
                .capture(0x26, 48, OK).capture(0x26, 50, OK).capture(0x26, 4, new byte[0]);
        watch.connectThroughApp(PUSHES_OFF);
    }

    private static String text(byte[] payload, int offset) {
        return new String(payload, offset, 40, StandardCharsets.UTF_16LE).replace("\0", "");
    }

    @Test
    public void watchPauseKeyReachesThePlayerAndPhoneVolumeReachesTheWatch() throws Exception {
        connect();
        Application app = RuntimeEnvironment.getApplication();
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        watch.send(FakeWatch.reply(0x26, 0x31, new byte[]{2}));
        List<KeyEvent> keys = shadowOf(am).getDispatchedMediaKeyEvents();
        for (int i = 0; i < 250 && keys.size() < 2; i++) {
            Thread.sleep(20);
            keys = shadowOf(am).getDispatchedMediaKeyEvents();
        }
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, keys.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());

        while (watch.next(0x26, 50, 500) != null) {
            // the volume sent with the music state on connect
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        YFWatchDataPack volume = watch.next(0x26, 50, 5000);
        assertNotNull("the new volume reaches the watch", volume);
        assertArrayEquals(new byte[]{(byte) (max / 3 * 100 / max)}, volume.payload);

        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an unchanged volume is not sent again", watch.next(0x26, 50, 1000));
    }

    @Test
    public void playingTrackReachesTheWatchOnConnectAndAgainOnlyWhenItChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaController controller = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        PlaybackState playing = new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 30_000, 1.0f).build();
        shadowOf(controller).setPlaybackState(playing);
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "A Rather Long Song Title Indeed")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Bob")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000).build());
        MediaSessionManager msm = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        shadowOf(msm).addController(controller);

        connect();
        YFWatchDataPack music = watch.next(0x26, 48, 5000);
        assertNotNull("the playing track reaches the watch", music);
        byte[] p = music.payload;
        assertEquals(88, p.length);
        assertEquals(1, p[0]); // playing
        assertArrayEquals(new byte[]{100, 0, 30, 0, (byte) 200, 0}, Arrays.copyOfRange(p, 1, 7));
        assertEquals("A Rather Long Son...", text(p, 8)); // cut to 17 characters and "..."
        assertEquals("Bob", text(p, 48));
        while (watch.next(0x26, 48, 1000) != null) {
            // the snapshot is sent again for the second request of the first connect
        }
        // a player's broadcast with nothing changed: not sent again
        app.sendBroadcast(new Intent("com.android.music.metachanged"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(watch.next(0x26, 48, 1000));

        PlaybackState paused = new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 31_000, 1.0f).build();
        shadowOf(controller).setPlaybackState(paused);
        shadowOf(controller).executeOnPlaybackStateChanged(paused);
        shadowOf(Looper.getMainLooper()).idle();
        music = watch.next(0x26, 48, 5000);
        assertNotNull("the paused track reaches the watch", music);
        assertEquals(0, music.payload[0]);
    }
}
