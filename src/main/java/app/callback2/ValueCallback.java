package app.callback2;

/**
 * Receives the value a picker dialog chose (e.g. the screen-on time of ScreenTimeDialog).
 */
public interface ValueCallback<T> {
    /**
     * Receives the picked value; what T is depends on the dialog.
     */
    void accept(T value);
}
