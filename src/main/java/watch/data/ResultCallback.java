package watch.data;

/** Gets the outcome of a request to the watch: whether it succeeded, and what the reply held (null when none). */
public interface ResultCallback<T> {
    /**
     * On failure result may still be partial: ListPageRequest passes the names read so far.
     */
    void onResult(boolean success, T result);
}
