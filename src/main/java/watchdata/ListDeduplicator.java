/*
 * Gives record types one shared step that keeps a single item for each sort key and returns the
 * items in ascending key order, as a new list.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public interface ListDeduplicator {
    default <T extends TimedItem> List<T> deduplicateAndSort(List<T> list) {
        if (list.size() < 2) {
            return new ArrayList<>(list);
        }
        ArrayList<T> result = new ArrayList<>(list.size());
        HashSet<Long> keys = new HashSet<>(list.size());
        // Walks from the end, so when keys repeat, the item nearest the end of the list is the one
        // kept.
        for (int i = list.size(); --i >= 0; ) {
            T item = list.get(i);
            if (keys.add(item.getSortKey())) {
                result.add(item);
            }
        }
        Collections.sort(result);
        return result;
    }
}
