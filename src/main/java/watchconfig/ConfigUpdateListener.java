package watchconfig;

/**
 * A screen that follows the settings the watch changes on its own. {@link af.WatchMsgSender}
 * calls it on the main thread when the watch reports a {@link ConfigUpdate}.
 */
public interface ConfigUpdateListener {
    /** The watch changed settings or watch faces: read them again. */
    void onReady();

    /** The watch cleared its pairing: the link to it is gone. */
    void onDeviceDisconnected();
}
