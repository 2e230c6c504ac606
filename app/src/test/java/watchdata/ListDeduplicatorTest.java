package watchdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * deduplicateAndSort keeps the last item per sort key, in ascending key order, in a new list.
 */
public class ListDeduplicatorTest {

    static final class Sample implements TimedItem {
        final long key;
        final String name;

        Sample(long key, String name) {
            this.key = key;
            this.name = name;
        }

        @Override
        public long getSortKey() {
            return key;
        }
    }

    /**
     * An empty body gives an instance; only deduplicateAndSort is used.
     */
    private final ListDeduplicator deduplicator = new ListDeduplicator() { };

    @Test
    public void keepsTheLastRecordPerKeySortedAndLeavesTheInputAlone() {
        // Keys are seconds of the day: 10:30 is 10 × 3600 + 30 × 60 = 37800, so a and c share a
        // key.
        Sample a = new Sample(37800, "10:30 first");
        Sample b = new Sample(3723, "01:02:03");
        Sample c = new Sample(37800, "10:30 last");
        Sample d = new Sample(86399, "23:59:59");
        List<Sample> input = new ArrayList<>(Arrays.asList(a, b, c, d));

        List<Sample> out = deduplicator.deduplicateAndSort(input);

        assertEquals(3, out.size());
        assertSame(b, out.get(0));
        assertSame(c, out.get(1));
        assertSame(d, out.get(2));
        // The input keeps all four items, in their order.
        assertEquals(Arrays.asList(a, b, c, d), input);
    }

    @Test
    public void aSingleRecordComesBackAsACopy() {
        List<Sample> input = new ArrayList<>(Arrays.asList(new Sample(5, "only")));

        List<Sample> out = deduplicator.deduplicateAndSort(input);
        // Clearing the result leaves the input alone, so even a single item comes back in a new
        // list.
        out.clear();

        assertEquals(1, input.size());
    }
}
