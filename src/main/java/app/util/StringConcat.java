package app.util;

public final class StringConcat {
    /**
     * Null arguments are appended as the text "null".
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** The parts' texts one after another; a null part is appended as "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
