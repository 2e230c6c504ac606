package datalist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List helpers of the chart, sport and order screens, and the one-argument functions they take.
 * Each function role keeps the method name its implementers give it.
 */
public final class DataListUtils {
    private DataListUtils() {
    }

    /** The key by which items are told apart (a date, a time in seconds, a record key). */
    public interface Callback {
        Object getSortKey(Object item);
    }

    /** Turns one item into the row a list shows. */
    public interface RowCallback {
        Object buildShareInfo(Object item);
    }

    public interface Mapper {
        Object convertArticles(Object item);
    }

    public interface Extractor {
        Object extractSeconds(Object item);
    }

    public interface ItemMapper {
        Object toModel(Object item);
    }

    public interface KeySelector {
        Object getKey(Object item);
    }

    public interface TimeGetter {
        Object getTimestamp(Object item);
    }

    /** The items in their order, each key's first one only. A null list gives an empty one. */
    public static <T> ArrayList<T> distinctBy(Iterable<? extends T> items, Callback key) {
        ArrayList<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        Set<Object> seen = new HashSet<>();
        for (T item : items) {
            // add is false for a key already seen, so later duplicates are dropped.
            if (seen.add(key.getSortKey(item))) {
                result.add(item);
            }
        }
        return result;
    }

    /** A chart series: the samples in their order, one for each key (time or date). */
    public static <T> ArrayList<T> collectSeries(Iterable<? extends T> items, Callback key) {
        // The first sample for a key wins; the items keep their order and are not sorted.
        return distinctBy(items, key);
    }

    /** Each item turned into a row; items that give no row are left out. */
    @SuppressWarnings("unchecked")
    public static <R> List<R> convert(List<?> items, RowCallback converter) {
        ArrayList<R> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            Object row = converter.buildShareInfo(item);
            // A null row is skipped, so the result can be shorter than the input.
            if (row != null) {
                result.add((R) row);
            }
        }
        return result;
    }
}
