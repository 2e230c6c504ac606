package chain;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A chain of steps run one after another off the main thread: the first node gets {@link #input}, each next node
 * the result of the one before. A node that sets {@link ChainAction#finishChain} or throws ends the chain; a throw
 * goes to {@link #errorHandler}. When the chain ends, in any way, {@link #finishCallback} runs.
 */
public class DialCallbackHost<I> implements Runnable {
    public final I input;
    public final List<ChainNode> nodes = new ArrayList<>();
    public String name;
    /** Whether the error and finish callbacks are delivered on the main thread (the nodes always run on a worker). */
    public boolean runOnMainThread;
    /** Runs the chain when set; otherwise {@link #start()} starts a thread of its own. */
    public Executor executor;
    public FailureListener<I> errorHandler;
    public DialResultListener<I> finishCallback;

    public DialCallbackHost(I input) {
        this.input = input;
    }

    /** Starts the chain on a worker; returns the thread, or null when {@link #executor} runs it. */
    public Thread start() {
        if (executor != null) {
            executor.execute(this);
            return null;
        }
        Thread thread = new Thread(this, name != null ? name : "DialCallbackHost");
        thread.start();
        return thread;
    }

    /** Runs the chain on the calling thread. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object value = input;
        // The loop runs over a copy, so nodes that a node adds or removes during the run take no
        // effect until the next run.
        for (ChainNode node : new ArrayList<>(nodes)) {
            try {
                // The first node gets input and each later one the value returned before, which
                // may be null.
                value = node.onNode(value);
            } catch (Exception e) {
                FailureListener<I> onError;
                synchronized (this) {
                    // The callback is read once under the host lock, so a change made meanwhile
                    // cannot split the check from the call.
                    onError = errorHandler;
                }
                if (onError != null) {
                    deliver(() -> onError.onFailure(this, node, e));
                }
                // After an error, the finish callback still runs, and always after the error
                // callback.
                break;
            }
            // The action is checked only after the node returns, so a throwing node's action is
            // never looked at.
            if (node.action == ChainAction.finishChain) {
                break;
            }
        }
        DialResultListener<I> onFinish;
        synchronized (this) {
            onFinish = finishCallback;
        }
        if (onFinish != null) {
            deliver(() -> onFinish.onComplete(this));
        }
    }

    private void deliver(Runnable callback) {
        // On the main thread already, the callback is called at once. Otherwise it is posted, so
        // run() may return before the callbacks run.
        if (runOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    /** Told that the chain has ended. */
    public interface DialResultListener<I> {
        void onComplete(DialCallbackHost<I> host);
    }

    /** Told which node of the chain failed, and why. */
    public interface FailureListener<I> {
        void onFailure(DialCallbackHost<I> host, ChainNode node, Exception e);
    }
}
