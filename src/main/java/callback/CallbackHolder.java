package callback;

/** Carries the requester of a dial command to the reply handler, which hands it the result. */
public class CallbackHolder {
    /**
     * Any type can be held. The holder only carries the listener and never calls it.
     */
    public final Object listener;

    public CallbackHolder(Object listener) {
        this.listener = listener;
    }
}
