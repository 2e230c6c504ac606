package app.ui.attrs;

/**
 * Holds the attribute resource ids of one styleable declaration; the order of entries fixes each
 * attribute's index.
 */
public final class StyleableIds {
    // attribute resource ids of a styleable declaration
    public static final int[] ATTRIBUTES = {16842948, 16842987, 16842993, 2130968985, 2130968986, 2130968987, 2130968988,
            2130968989, 2130969115, 2130969418, 2130969480, 2130969549};
}
