package app.util;

/** String checks the storage and report helpers use before reading or writing a value. */
public final class DimenUtil {

    /** True for null or a string of length 0. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** True for null, empty, or only whitespace. */
    public static boolean isBlank(String str) {
        // trim drops leading and trailing characters up to U+0020, so "\t\n " counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
