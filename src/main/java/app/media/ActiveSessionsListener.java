/*
 * Forwards the system's notice that the active media sessions changed to the owning
 * MusicSessionMonitor's listener. It ignores the passed session list and reads the listener on
 * each call, so a listener set later is still notified.
 */
package app.media;

import android.media.session.MediaSessionManager;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MusicSessionMonitor sessionController;

    public ActiveSessionsListener(MusicSessionMonitor musicSessionMonitor) {
        this.sessionController = musicSessionMonitor;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        MusicSessionMonitor.Listener listener = sessionController.listener;
        if (listener != null) {
            listener.onSessionsChanged();
        }
    }
}
