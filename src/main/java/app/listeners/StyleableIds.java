/*
 * Static int arrays of attribute ids with no behavior; order within each is their only structure,
 * and some ids recur, 0x101014f in four arrays.
 */
package app.listeners;

// Styleable attribute id arrays.
public final class StyleableIds {
    public static final int[] primaryAttrs = {0x1010034,0x1010098,0x10100d4,0x101014f,0x7f040000,0x7f040001,
            0x7f040002};

    public static final int[] secondaryAttrs = {0x7f0402f3,0x7f0402f4,0x7f0402f5,0x7f0402f6};

    public static final int[] checkableAttrs = {0x1010119,0x101014f};

    public static final int[] ratingAttrs = {0x7f0403ec,0x7f0403ed,0x7f0403ee,0x7f0403ef,0x7f0403f0};

    public static final int[] extendedAttrs = {0x1010095,0x1010098,0x10100af,0x101014f,0x7f04035c,0x7f04035d,0x7f04035e,0x7f04035f};

    /**
     * Same ids as extendedAttrs in the same order, minus 0x10100af and 0x7f04035c.
     */
    public static final int[] compactAttrs = {0x1010095,0x1010098,0x101014f,0x7f04035d,0x7f04035e,0x7f04035f};
}
