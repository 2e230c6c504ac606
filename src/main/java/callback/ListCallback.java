/*
 * Generic callback that receives a whole list of T.
 */
package callback;

import java.util.List;

public interface ListCallback<T> {
    void onList(List<T> list);
}
