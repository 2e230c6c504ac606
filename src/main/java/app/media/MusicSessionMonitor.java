/*
 * Watches the device's media sessions and audio state and turns every change into one Listener
 * callback; it also carries out playback and volume commands. The constructor fetches
 * MediaSessionManager and AudioManager and builds three triggers that all call
 * listener.onSessionsChanged: an ActiveSessionsListener for session list changes, a
 * MediaController.Callback for metadata, playback state and session events, and a
 * BroadcastReceiver. Media keys are delivered through AudioManager as a down/up pair, and volume
 * steps act on the music stream. unregister undoes the registrations only while started is true
 * and clears the static flag that gates broadcastMusicChange.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

import java.util.List;

public class MusicSessionMonitor {
    /**
     * Static, so every instance shares it; broadcastMusicChange does nothing while it is false,
     * and unregister resets it.
     */
    public static boolean sMusicChangeEnabled = false;

    public final AudioManager audioManager;
    /**
     * May be null; every trigger checks it on each call, so it can be set or replaced after
     * construction.
     */
    public        Listener     listener;
    /**
     * Checked and cleared by unregister, which makes a second unregister call do nothing.
     */
    public boolean                                            started           = false;
    /**
     * Ignores the intent's content; any broadcast it receives counts as one more change notice.
     */
    public final BroadcastReceiver                             changeReceiver    = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) listener.onSessionsChanged();
        }
    };
    public MediaSessionManager                               sessionManager;
    public MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;
    public MediaController.Callback                          controllerCallback;
    /**
     * Built from the NotificationListenerService class passed to the constructor;
     * getActiveSessions is queried with this component.
     */
    public ComponentName                                     listenerComponent;

    public MusicSessionMonitor(Context context, Class<? extends NotificationListenerService> serviceClazz) {
        this.sessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        listenerComponent = new ComponentName(context, serviceClazz);
        sessionsListener = new ActiveSessionsListener(this);
        // Each override calls super first and then notifies the listener without passing the
        // metadata, state or event, so the listener must read the session itself.
        controllerCallback = new MediaController.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                super.onMetadataChanged(metadata);
                MusicSessionMonitor monitor = MusicSessionMonitor.this;
                if (monitor.listener != null) {
                    monitor.listener.onSessionsChanged();
                }
            }

            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                super.onPlaybackStateChanged(state);
                MusicSessionMonitor monitor = MusicSessionMonitor.this;
                if (monitor.listener != null) {
                    monitor.listener.onSessionsChanged();
                }
            }

            @Override
            public void onSessionEvent(String event, Bundle extras) {
                super.onSessionEvent(event, extras);
                MusicSessionMonitor monitor = MusicSessionMonitor.this;
                if (monitor.listener != null) {
                    monitor.listener.onSessionsChanged();
                }
            }
        };
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so it stays inside this process.
     */
    public static void broadcastMusicChange(Context context) {
        if (!sMusicChangeEnabled) return;
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.dalberix.www.yfbluetoothsdk.ACTION_MUSIC_CHANGE"));
    }

    public final void sendMediaKey(int keyCode) {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) return;
        // Both events share one uptimeMillis time, and changeAction copies the down event with
        // only the action changed, so the player sees one complete key press.
        long downTime = SystemClock.uptimeMillis();
        KeyEvent keyDown = new KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, keyCode, 0x0);
        try {
            audioManager.dispatchMediaKeyEvent(keyDown);
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(keyDown, KeyEvent.ACTION_UP));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** 1 while any player is playing music, else 0 (the play state the watch is sent). */
    public int getState() {
        return audioManager != null && audioManager.isMusicActive() ? 1 : 0;
    }

    public int getVolumePercent() {
        int volume = 0;
        AudioManager mAudioManager = this.audioManager;
        if (mAudioManager != null) {

            try {
                // A zero maximum is replaced by 1 to avoid dividing by zero. Example: max 15 and
                // volume 7 give (7 / 15) * 100 = 46.67, truncated to 46.
                final float systemMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float fmax = systemMax == 0 ? 1.0f : systemMax;
                final int systemVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                volume = (int) ((systemVolume / fmax) * 100);
                // Clamped to 0..100; a missing AudioManager or any exception leaves the result at
                // 0.
                if (volume < 0) {
                    volume = 0;
                } else if (volume > 100) {
                    volume = 100;
                }
            } catch (Exception ignored) {

            }
        }
        return volume;
    }


    /**
     * Maps command codes to actions: 1 play, 2 pause, 3 previous, 4 next, 5 and 6 raise or lower
     * the music stream by one step with the system volume UI shown, 7 toggles play and pause. Any
     * other code does nothing.
     */
    public void adjustVolume(int cmd) {
        switch (cmd) {
            case 1: { //play
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
                break;
            }
            case 2: { //pause
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
                break;
            }
            case 3: {
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            }
            case 4: {
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            }
            case 5: {
                try {
                    if (audioManager != null) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI);
                    }
                } catch (Exception ignored) {
                }

                break;
            }
            case 6: {
                try {
                    AudioManager manager = audioManager;
                    if (manager != null) {
                        manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER
                                , AudioManager.FLAG_SHOW_UI);
                    }
                } catch (Exception ignored) {
                }

                break;
            }
            case 7: {
                try {
                    AudioManager manager = audioManager;
                    if (manager != null) {
                        // isMusicActive reports music from any player, not only the first session
                        // that MusicInfoUpdater reads.
                        if (manager.isMusicActive()) {
                            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
                        } else {
                            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
                        }
                    }
                } catch (Exception ignored) {
                }

            }
            default: {
            }
        }
    }

    /**
     * All steps share one try block, so an exception in any step skips the ones after it.
     */
    public void unregister(Context context) {
        try {
            if (!started) {
                return;
            }
            // Cleared first, so a repeated call returns at once even if a later step throws.
            started = false;
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(changeReceiver);
            sMusicChangeEnabled = false;
            MediaSessionManager localMediaSessionManager = sessionManager;
            if (localMediaSessionManager != null) {
                //移除活跃会话监听
                localMediaSessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
                // Callbacks are removed only from sessions active at this moment;
                // unregisterCallback is not called for controllers that are no longer listed.
                List<MediaController> controllers = localMediaSessionManager.getActiveSessions(listenerComponent);
                if (controllers != null) {
                    for (MediaController controller : controllers) {
                        controller.unregisterCallback(controllerCallback);
                    }
                }
            }
            // The same receiver is unregistered both through LocalBroadcastManager above and from the context.
            context.unregisterReceiver(changeReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A single no-argument callback used by every trigger; implementations re-read the session
     * state themselves.
     */
    public interface Listener {
        void onSessionsChanged();
    }
}
