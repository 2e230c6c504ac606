package af;

/** Gets the outcome of a message or setting sent to the watch: whether the watch accepted it, or that it never answered. */
public interface MsgSendCallback {
    /**
     * Called with false when the watch answered but did not accept.
     */
    void onMsgSendResult(boolean success);

    void onMsgSendTimeout();
}
