package app.media;

import music.MusicAction;

/**
 * Carries only an owner and an index.
 */
public final class ProbeTask implements MusicAction {
    public final int index;
    public final MusicMonitorOwner owner;

    public ProbeTask(MusicMonitorOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
