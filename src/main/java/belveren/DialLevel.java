/*
 * Models ordered dial levels, each with a strictness switch, and compares them through atMost; the
 * named constants cover levels 0, 2, 4, 6 and 9, while VALUES adds the rest.
 */
package belveren;

public class DialLevel {
    public static final DialLevel NONE = new DialLevel(0, false);
    public static final DialLevel LOW = new DialLevel(2, false);
    public static final DialLevel MID = new DialLevel(4, false);
    public static final DialLevel HIGH = new DialLevel(6, false);
    public static final DialLevel MAX = new DialLevel(9, true);

    /**
     * Entries run in ascending level, with level 10 present twice, once non-strict and once
     * strict.
     */
    public static final DialLevel[] VALUES = {NONE, new DialLevel(1, true), LOW, new DialLevel(3, true), MID, new DialLevel(5, true), HIGH, new DialLevel(7, true), new DialLevel(8, false), MAX, new DialLevel(10, false), new DialLevel(10, true)};

    public final int level;
    /** 为 true 时，level 相同不算不高于目标（MAX 除外） */
    public final boolean strict;

    public DialLevel(int level, boolean reference) {
        this.level = level;
        this.strict = reference;
    }

    public boolean atMost(DialLevel target) {
        int lv = this.level;
        int tar = target.level;
        // A lower level is always at most the target, but an equal level counts only when this
        // object is non-strict or is the MAX object itself, checked by identity. Example: MID
        // against a level-4 target gives true, the strict level-5 entry against level 5 gives
        // false, and MAX against level 9 gives true, while any other strict level-9 object would
        // give false.
        return (lv < tar) || ((!strict || this==MAX) && lv==tar);
    }
}
