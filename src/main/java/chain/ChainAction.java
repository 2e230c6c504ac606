package chain;

/** What a {@link ChainNode} asks of its chain once it has run: go on to the next node, or end the chain there. */
public enum ChainAction {
    nextNode,
    /**
     * The chain ends after the node that set this, so later nodes don't run.
     */
    finishChain
}
