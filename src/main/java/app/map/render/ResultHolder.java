/*
 * Holds a type code, a source and a copy of an item list.
 */
package app.map.render;

import java.util.List;

import app.map.data.Source;
import app.map.util.ListUtil;

public class ResultHolder {
    public int type;
    public Object source;
    public Object items;

    /**
     * Any type other than 4 is stored as 2 rather than as given; source and items stay null in
     * both cases.
     */
    public ResultHolder(int type) {
        // type 为 4 时保持默认值 0
        if (type != 4) {
            this.type = 2;
            return;
        }
    }

    public ResultHolder(int type, Source source, List items) {
        this.type = type;
        this.source = source;
        this.items = ListUtil.copyOf(items);
    }
}
