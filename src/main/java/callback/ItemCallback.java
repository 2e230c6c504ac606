/*
 * Generic callback that receives one item of type T.
 */
package callback;

public interface ItemCallback<T> {
    void onItem(T item);
}
