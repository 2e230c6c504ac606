package app.util;

public final class StringConcat {
    /**
     * Null arguments are appended as the text "null".
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
