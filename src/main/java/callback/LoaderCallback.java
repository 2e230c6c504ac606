/*
 * Callback with a start notice and an ArrayList result delivery.
 */
package callback;

import java.util.ArrayList;

public interface LoaderCallback<T> {
    void onStart();
    void onResult(ArrayList<T> list);
}
