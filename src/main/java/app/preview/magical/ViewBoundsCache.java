/*
 * Static list of ViewBounds shared by the whole process; getItem returns null for any position at
 * or past the end.
 */
package app.preview.magical;

import java.util.ArrayList;
import java.util.List;

public class ViewBoundsCache {

    public static final List<ViewBounds> items = new ArrayList<>();

    public static ViewBounds getItem(int position) {
        return items.size() > position ? items.get(position) : null;
    }
}
