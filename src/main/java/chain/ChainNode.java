package chain;

/** One step of a {@link DialCallbackHost} chain: takes the previous step's result and returns the next step's input. */
public abstract class ChainNode<I, O> {
    /** Set to {@link ChainAction#finishChain} inside {@link #onNode} to end the chain after this step. */
    public ChainAction action = ChainAction.nextNode;

    /**
     * Returns the next node's input. Throwing here ends the chain and goes to the host's error
     * handler.
     */
    public abstract O onNode(I input) throws Exception;
}
