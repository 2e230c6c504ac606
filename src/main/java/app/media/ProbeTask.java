package app.media;

/**
 * Run once the watch answers a request sent on connection (index 0 on every connection, 1 on the
 * first start): sends it the current music snapshot.
 */
public final class ProbeTask implements Runnable {
    public final int index;
    public final MusicMonitorOwner owner;

    public ProbeTask(MusicMonitorOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sessionListener.getValue().onSessionsChanged();
    }
}
