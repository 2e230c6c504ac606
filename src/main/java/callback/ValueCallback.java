/*
 * Generic callback that receives a single value of type T.
 */
package callback;

public interface ValueCallback<T> {
    void onValue(T value);
}
